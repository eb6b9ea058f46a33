package app.listeners;

import com.drarerix.beautyselfie.cameraeffect.activity.AddLocationActivity;

import java.text.SimpleDateFormat;
import java.util.TimeZone;

public final class DateFormatter implements md.l_2 {
    public final AddLocationActivity activity;

    public DateFormatter(AddLocationActivity addLocationActivity) {
        this.activity = addLocationActivity;
    }

    @Override // md.l_2
    public final Object c(Object obj) {
        Long l = (Long) obj;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMM-yy,EEEE");
        // The date is formatted in UTC, so the text shows the UTC day of the millisecond value,
        // which can differ from the device's local day.
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        String format = simpleDateFormat.format(l);
        this.activity.binding.dateText.setText(format);
        return cd.g_2.a;
    }
}
