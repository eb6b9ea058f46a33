/*
 * A ViewModelProvider factory that hands PhotoViewModel the Application from its constructor.
 * create ignores the class it is asked for, so it must only be asked for PhotoViewModel.
 */
package tasks;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Builds the PhotoViewModel with the application it opens the database with.
 */
public class PhotoViewModelFactory implements ViewModelProvider.Factory {
    public final Application application;

    public PhotoViewModelFactory(Application application) {
        this.application = application;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // The unchecked cast means a request for any other class fails with a ClassCastException
        // where the caller uses the result.
        return (T) new PhotoViewModel(application);
    }
}
