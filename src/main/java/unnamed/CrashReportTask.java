/*
 * Runnable that writes the crash-collection flag to shared preferences under the crash reporter's
 * own key, where the reporter reads it.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.crash.FirebaseCrash;

/**
 * Stores whether crash reports are collected, where the crash reporter reads it. It runs on the
 * crash reporter's executor, so the write may block.
 */
public final class CrashReportTask implements Runnable {
    private final SharedPreferences settings;
    private final boolean enable;

    /** The crash reporter's context comes along with its settings; the settings are all it needs. */
    public CrashReportTask(Context context, SharedPreferences settings, boolean enable) {
        this.settings = settings;
        this.enable = enable;
    }

    @Override
    public void run() {
        // commit blocks until the write finishes, and its boolean result is dropped.
        settings.edit().putBoolean(FirebaseCrash.COLLECTION_ENABLED_KEY, enable).commit();
    }
}
