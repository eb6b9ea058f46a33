/*
 * Retrofit callback for a feedback submission from FeedbackActivity. Both onResponse and onFailure
 * dismiss the progress dialog if it is showing, then report by toast. Only a 200 response with a
 * body reads the JSON status and message fields. Any other outcome, including a network failure,
 * shows the same hint to send feedback in the store instead.
 */
package app.listeners;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.google.gson.JsonElement;
import com.drarerix.beautyselfie.cameraeffect.activity.FeedbackActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class FeedbackCallback implements Callback<JsonElement> {

    public final FeedbackActivity activity;
    public final ProgressDialog dialog;

    public FeedbackCallback(FeedbackActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onResponse(Call<JsonElement> apiCall, Response<JsonElement> apiResponse) {
        boolean statusOk;
        // Only status 200 counts as a response. It closes the dialog and shows the server's
        // message; only a true status clears the form, and a null body shows the store hint.
        if (apiResponse.code() == 200) {
            JsonElement body = apiResponse.body();
            if (this.dialog.isShowing()) {
                this.dialog.dismiss();
            }
            if (body != null) {
                // The body must be a JSON object holding a boolean status and a string message;
                // Gson's getters throw on any other shape.
                statusOk = body.getAsJsonObject().get("status").getAsBoolean();
                String message = apiResponse.body().getAsJsonObject().get("message").getAsString();
                Toast.makeText(this.activity, "" + message, Toast.LENGTH_SHORT).show();
                // Both inputs are cleared only when status is true, so a rejected submission keeps
                // the user's text for another try.
                if (statusOk) {
                    this.activity.feedbackInput.setText("");
                    this.activity.titleInput.setText("");
                }
            } else {
                Toast.makeText(this.activity, "Please send feedback in playstore", Toast.LENGTH_SHORT).show();
            }
        } else {
            if (this.dialog.isShowing()) {
                this.dialog.dismiss();
            }
            Toast.makeText(this.activity, "Please send feedback in playstore", Toast.LENGTH_SHORT).show();

        }

    }

    @Override
    public final void onFailure(Call<JsonElement> apiCall, Throwable th) {
        if (this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
        Toast.makeText(this.activity, "Please send feedback in playstore", Toast.LENGTH_SHORT).show();

    }
}
