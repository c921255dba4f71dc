/*
 * Default uncaught-exception handler installed by FirebaseCrashApp. For each uncaught exception it
 * decides whether crash collection is enabled. It then forwards the exception to either the
 * handler present right after initialization or the one present before it.
 */
package unnamed;

final class CrashExceptionHandler implements Thread.UncaughtExceptionHandler {
    private final FirebaseCrashApp owner;

    /** The default uncaught exception handler in place right after the crash reporter was initialized. */
    private final Thread.UncaughtExceptionHandler defaultHandler;

    /** The default uncaught exception handler that was registered before initialization. */
    private final Thread.UncaughtExceptionHandler previousHandler;

    @Override
    public final void uncaughtException(Thread thread, Throwable e) {
        CrashCollectionController crashController = owner.getCrashController();
        boolean userPreferCollectData = crashController.prefs.getBoolean("firebase_crash_collection_enabled", true);
        boolean crashCollectionEnabled;

        // On supported versions both flags must be true. For example, preference true with
        // collector false gives false.
        if (crashController.isApiVersionSupported()) {
            boolean dataCollectorCollectionEnabled = crashController.dataCollector.isCrashCollectionEnabled();
            crashCollectionEnabled = userPreferCollectData && dataCollectorCollectionEnabled;
        } else {
            crashCollectionEnabled = userPreferCollectData;
        }

        // Collection disabled, or no post-init handler, sends the exception to the pre-init
        // handler. When that is null too, nothing further handles it here.
        if (crashCollectionEnabled && defaultHandler != null) {
            defaultHandler.uncaughtException(thread, e);
        } else if (previousHandler != null) {
            previousHandler.uncaughtException(thread, e);
        }
    }

    CrashExceptionHandler(FirebaseCrashApp owner, Thread.UncaughtExceptionHandler defaultHandler, Thread.UncaughtExceptionHandler previousHandler) {
        this.owner = owner;
        this.defaultHandler = defaultHandler;
        this.previousHandler = previousHandler;
    }
}
