/*
 * Keeps the crash-collection flag in shared preferences. When the configured API version is
 * supported, construction copies the collector's current enabled flag into the preference.
 * CrashExceptionHandler later reads both values to decide where an uncaught exception goes.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public final class CrashCollectionController {
    public final CrashDataCollector dataCollector;
    private final CrashConfig config;
    public final SharedPreferences prefs;

    public CrashCollectionController(Context context, CrashDataCollector dataCollector, CrashConfig config) {
        this.dataCollector = dataCollector;
        this.config = config;
        this.prefs = context.getSharedPreferences("firebase_crash_preferences", 0);

        if (this.isApiVersionSupported()) {
            boolean prefCollectionEnabled = prefs.getBoolean("firebase_crash_collection_enabled", true);
            boolean dataCollectorCollectionEnabled = this.dataCollector.isCrashCollectionEnabled();
            // Writes only on a mismatch, so an unchanged flag costs no preference edit. A missing
            // key reads as true, so a disabled collector on first run stores false.
            if (dataCollectorCollectionEnabled != prefCollectionEnabled) {
                this.prefs.edit().putBoolean("firebase_crash_collection_enabled", dataCollectorCollectionEnabled).apply();
            }
        }
    }

    public final boolean isApiVersionSupported() {
        return config.getApiVersion().level >= CrashVersion.V11.level;
    }
}
