// Stand-in for Firebase Crash Reporting's FirebaseCrash: keeps the collection switch only.
package com.google.firebase.crash;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The crash reporter: one per process, made when the Firebase app is initialized. It keeps whether
 * crash collection is on in its own preferences, where a task run on {@link #executor} writes it.
 */
public final class FirebaseCrash {
    /** The key under which {@link #preferences} holds the collection switch. */
    public static final String COLLECTION_ENABLED_KEY = "crash_collection_enabled";

    private static FirebaseCrash instance;

    /** The application context. */
    public final Context context;
    /** Runs the tasks that change the settings, off the caller's thread. */
    public final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "FirebaseCrash");
        thread.setDaemon(true);
        return thread;
    });
    /** The crash reporter's settings. */
    public final SharedPreferences preferences;

    private FirebaseCrash(Context context) {
        this.context = context.getApplicationContext();
        this.preferences = context.getSharedPreferences("firebase_crash_settings", Context.MODE_PRIVATE);
    }

    /** Makes the process's instance: what initializing the Firebase app does for crash reports. */
    public static synchronized void initialize(Context context) {
        if (instance == null) {
            instance = new FirebaseCrash(context);
        }
    }

    /** getInstance: fails until the Firebase app is initialized, as the library does. */
    public static synchronized FirebaseCrash getInstance() {
        if (instance == null) {
            throw new IllegalStateException("FirebaseApp is not initialized");
        }
        return instance;
    }

    /**
     * Whether crash reporting is unavailable, so that settings changes are skipped. Here it only
     * keeps its settings, which always works.
     */
    public boolean isUnavailable() {
        return false;
    }

    /** isCrashCollectionEnabled: on until it is turned off. */
    public boolean isCrashCollectionEnabled() {
        return preferences.getBoolean(COLLECTION_ENABLED_KEY, true);
    }
}
