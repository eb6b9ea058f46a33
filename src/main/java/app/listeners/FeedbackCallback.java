package app.listeners;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.drarerix.beautyselfie.cameraeffect.activity.FeedbackActivity;

/**
 * Handles the feedback request's result. Success clears the form, and a non-200 status or a
 * failure shows a store hint.
 */
public final class FeedbackCallback implements ne.d_2<rb.l_2> {

    public final FeedbackActivity activity;
    public final ProgressDialog dialog;

    public FeedbackCallback(FeedbackActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void a(ne.b_2<rb.l_2> apiCall, ne.x_2<rb.l_2> apiResponse) {
        boolean bool;
        // Only status 200 counts as a response. A null body or a false status leaves the dialog
        // and form as they are.
        if (apiResponse.a.x == 200) {
            rb.l_2 body = apiResponse.b;
            if (body != null) {
                bool = body.h().a.get("status").g();
                String message = apiResponse.b.h().a.get("message").k();
                if (bool) {
                    // "" + message turns a null message into the text "null".
                    Toast.makeText(this.activity, "" + message, 0).show();
                    this.activity.feedbackInput.setText("");
                    this.activity.feedbackSubject.setText("");
                    if (this.dialog.isShowing()) {
                        this.dialog.dismiss();
                    }
                }
            }
        } else {
            if (this.dialog.isShowing()) {
                this.dialog.dismiss();
            }
            Toast.makeText(this.activity, "Please send feedback in playstore", Toast.LENGTH_SHORT).show();

        }

    }

    @Override
    public final void b(ne.b_2<rb.l_2> apiCall, Throwable th) {
        if (this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
        Toast.makeText(this.activity, "Please send feedback in playstore", Toast.LENGTH_SHORT).show();

    }
}
