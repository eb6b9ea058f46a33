/*
 * Shows a feedback form with title and message fields and hides the soft keyboard if a view
 * already has focus. The back and submit buttons go to ScreenClickListener and
 * ScreenActionClickListener with flags 2 and 1.
 */
package com.drarerix.beautyselfie.cameraeffect.activity;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.ScreenActionClickListener;

import com.drarerix.beautyselfie.cameraeffect.R;

import handlers.ScreenClickListener;

import retrofit2.Retrofit;

public class FeedbackActivity extends AppCompatActivity {
    public static Retrofit feedbackService;
    /**
     * Public, so code holding this activity can read the entered text.
     */
    public EditText feedbackInput;
    public EditText titleInput;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        feedbackInput = findViewById(R.id.et_feedback);
        titleInput = findViewById(R.id.TextTitle);
        // Any failure while hiding the keyboard is printed, and the screen still finishes its
        // setup.
        try {
            View currentFocus = getCurrentFocus();
            if (currentFocus != null) {
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        findViewById(R.id.back).setOnClickListener(new ScreenClickListener(this, 2));
        findViewById(R.id.lib_feedback_button).setOnClickListener(new ScreenActionClickListener(this, 1));
    }

    @Override
    public final void onBackPressed() {
        finish();
    }
}
