package app.listeners;

import com.drarerix.beautyselfie.cameraeffect.activity.MyCreationActivity;

public final class CreationObserver implements androidx.lifecycle.t_2 {
    public final MyCreationActivity activity;

    public CreationObserver(MyCreationActivity myCreationActivity) {
        this.activity = myCreationActivity;
    }

    @Override // androidx.lifecycle.t_2
    public final void h(Object obj) {
        MyCreationActivity myCreationActivity = this.activity;
        // Whatever the delete task returns, including null, triggers a fresh load whose result
        // goes to CreationAdsObserver.
        myCreationActivity.viewModel.loadItems().e(myCreationActivity, new CreationAdsObserver(myCreationActivity));
        this.activity.binding.addButton.setVisibility(8);
    }
}
