/*
 * A view model factory that captures the application and a device name and returns a
 * RemoteUpdateViewModel built from them.
 */
package unnamed;

import android.app.Application;

import com.google.android.things.companion.app.update.RemoteUpdateViewModel;

/** Makes the {@link RemoteUpdateViewModel} for one device, which needs the device's name. */
final class RemoteUpdateViewModelFactory implements ViewModel.Factory {
    private final Application application;
    private final String deviceName;

    RemoteUpdateViewModelFactory(Application application, String deviceName) {
        this.application = application;
        this.deviceName = deviceName;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Every requested class gets the same model type; if modelClass is not
        // RemoteUpdateViewModel or a supertype of it, cast throws ClassCastException.
        return modelClass.cast(new RemoteUpdateViewModel(application, deviceName));
    }
}
