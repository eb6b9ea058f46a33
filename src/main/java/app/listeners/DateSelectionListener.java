package app.listeners;

import com.drarerix.beautyselfie.cameraeffect.activity.AddLocationActivity;

public final class DateSelectionListener implements com.google.android.material.datepicker.w_2 {
    public final md.l_2 callback;

    public DateSelectionListener(md.l_2 callback) {
        this.callback = callback;
    }

    /**
     * The selection must be a Long, because any other type fails the cast before the callback
     * runs.
     */
    @Override // com.google.android.material.datepicker.w_2
    public final void a(Object obj) {
        md.l_2 callback = this.callback;
        int flag = AddLocationActivity.DEFAULT_FLAG;
        callback.c((Long) obj);
    }
}
