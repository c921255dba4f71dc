package unnamed;

import android.content.Context;

/**
 * Starts the Firebase app with the loader's options. A loader that is not a ResourceOptionsLoader
 * makes the cast throw ClassCastException.
 */
public class FirebaseCrashInitializer {
    public FirebaseCrashInitializer initialize(Context context, FirebaseOptionsLoader optionsLoader) {
        FirebaseAppInitializer.initialize(context, ((ResourceOptionsLoader) optionsLoader).getOptions());
        return this;
    }
}
