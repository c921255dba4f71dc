// Stand-in for android.arch.lifecycle.AndroidViewModel (arch lifecycle library): a view model made with the application.
package android.arch.lifecycle;

import android.app.Application;

import unnamed.ViewModel;

/** A view model that the lookup makes with the application as its one argument. */
public class AndroidViewModel extends ViewModel {

    /**
     * The application is ignored here; the library keeps it for getApplication.
     */
    public AndroidViewModel(Application application) {
    }
}
