/*
 * Sets up crash reporting for an application. The constructor loads options, initializes the crash
 * reporter and wraps the default uncaught-exception handler. getCrashController lazily builds one
 * shared controller. The static options and initializer fields are dereferenced during
 * construction, so they must be assigned first. dataCollector and config are read when the
 * controller is first built.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;

public final class FirebaseCrashApp {
    @SuppressLint("StaticFieldLeak")
    public static FirebaseCrashApp instance;
    public static CrashDataCollector dataCollector;
    public static FirebaseCrashInitializer initializer;
    public static FirebaseOptionsLoader options;
    public static CrashConfig config;
    private volatile CrashCollectionController controller = null;
    private final Context appContext;

    public FirebaseCrashApp(Context applicationContext) {
        // Captured before initialization so the wrapper can fall back to it.
        Thread.UncaughtExceptionHandler handlerBeforeInit = Thread.getDefaultUncaughtExceptionHandler();
        this.appContext = applicationContext.getApplicationContext();

        if (!options.hasOptions()) {
            options = options.loadFromResources(this.appContext);
        }

        if (!options.hasOptions()) {
            Log.e("FirebaseCrash1p", "Failed to load FirebaseOptions from resources.");
        } else {
            initializer.initialize(this.appContext, options);

            // Read after initialize, so it is whatever handler initialization left in place.
            Thread.UncaughtExceptionHandler handlerAfterInit = Thread.getDefaultUncaughtExceptionHandler();
            CrashExceptionHandler exceptionHandler = new CrashExceptionHandler(this, handlerAfterInit, handlerBeforeInit);
            Thread.setDefaultUncaughtExceptionHandler(exceptionHandler);
        }
    }

    public final CrashCollectionController getCrashController() {
        CrashCollectionController crashController = this.controller;

        // Double-checked locking on the volatile field. The second read inside the lock stops two
        // threads from each building a controller.
        if (crashController == null) {
            synchronized(this) {
                crashController = this.controller;

                if (crashController == null) {
                    this.controller = crashController = new CrashCollectionController(this.appContext, dataCollector, config);
                }
            }
        }
        return crashController;
    }
}
