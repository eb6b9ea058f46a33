/*
 * Turns a picked date in milliseconds into text such as 01 Jan-70,Thursday (for 0, in an English
 * locale) and writes it into dateText on the location form.
 */
package app.listeners;

import com.drarerix.beautyselfie.cameraeffect.activity.AddLocationActivity;

import java.text.SimpleDateFormat;
import java.util.TimeZone;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DateFormatter implements Function1<Long, Unit> {
    public final AddLocationActivity activity;

    public DateFormatter(AddLocationActivity addLocationActivity) {
        this.activity = addLocationActivity;
    }

    @Override // Function1
    public final Unit invoke(Long selectionMillis) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMM-yy,EEEE");
        // UTC keeps the shown day equal to the picked one, since the Material date picker's
        // selection is midnight UTC.
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        String format = simpleDateFormat.format(selectionMillis);
        this.activity.binding.dateText.setText(format);
        return Unit.INSTANCE;
    }
}
