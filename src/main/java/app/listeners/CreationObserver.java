/*
 * After a delete completes, whatever value it reports, reloads the photo list, rebuilds the grid
 * through CreationAdsObserver and hides the delete button.
 */
package app.listeners;

import android.view.View;
import androidx.lifecycle.Observer;

import com.drarerix.beautyselfie.cameraeffect.activity.MyCreationActivity;

public final class CreationObserver implements Observer<Object> {
    public final MyCreationActivity activity;

    public CreationObserver(MyCreationActivity myCreationActivity) {
        this.activity = myCreationActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        MyCreationActivity myCreationActivity = this.activity;
        // Each call registers a new observer on what loadPhotos returns, tied to the activity's
        // lifecycle.
        myCreationActivity.viewModel.loadPhotos().observe(myCreationActivity, new CreationAdsObserver(myCreationActivity));
        this.activity.binding.deleteButton.setVisibility(View.GONE);
    }
}
