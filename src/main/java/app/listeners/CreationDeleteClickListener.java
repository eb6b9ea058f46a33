/*
 * Deletes the chosen photos in the background when the dialog's confirm button is pressed, then
 * refreshes the creations screen once the task reports back.
 */
package app.listeners;

import android.content.DialogInterface;

import androidx.lifecycle.MutableLiveData;

import com.drarerix.beautyselfie.cameraeffect.activity.MyCreationActivity;

import java.util.List;
import java.util.Objects;

import tasks.DeletePhotosTask;
import tasks.PhotoViewModel;

/**
 * Confirm action of the delete dialog. It runs DeletePhotosTask over the given list and hands the
 * task's result on to CreationObserver.
 */
public final class CreationDeleteClickListener implements DialogInterface.OnClickListener {
    public final MyCreationActivity activity;
    public final List list;

    public CreationDeleteClickListener(MyCreationActivity myCreationActivity, List list) {
        this.activity = myCreationActivity;
        this.list = list;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        MyCreationActivity myCreationActivity = this.activity;
        List list = this.list;
        PhotoViewModel photoViewModel = myCreationActivity.viewModel;
        Objects.requireNonNull(photoViewModel);
        // A fresh LiveData per click carries only this task's result, so the observer below reacts
        // to this delete alone.
        MutableLiveData liveData = new MutableLiveData();
        new DeletePhotosTask(photoViewModel, list, liveData).execute(new Void[0]);
        // Observing after execute still gets the result: LiveData delivers its latest value to an
        // observer once it becomes active, and only while the activity is at least started.
        liveData.observe(myCreationActivity, new CreationObserver(myCreationActivity));
    }
}
