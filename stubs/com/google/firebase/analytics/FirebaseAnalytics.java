// Stand-in for Firebase Analytics' FirebaseAnalytics: events and screens go to the Android log.
package com.google.firebase.analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.measurement.AppMeasurement;

/** The app's analytics entry point; one per process. */
public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    /** Reaches the event log ({@link Measurement#appMeasurement}). */
    public final Measurement measurement;

    private FirebaseAnalytics(Context context) {
        measurement = new Measurement(context);
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Logs the screen the user is on as a screen_view event, so it obeys the same collection
     * switch as the app's events; without a class override the activity's class names it.
     */
    public void setCurrentScreen(Activity activity, String screenName, String screenClassOverride) {
        Bundle params = new Bundle();
        params.putString("screen_name", screenName);
        params.putString("screen_class", screenClassOverride != null
                ? screenClassOverride : activity.getClass().getSimpleName());
        measurement.appMeasurement.service.getEventSink().logEvent("auto", "screen_view", params, true, true);
    }

    /** Holds the event log. */
    public static final class Measurement {
        public final AppMeasurement appMeasurement;

        private Measurement(Context context) {
            appMeasurement = new AppMeasurement(context);
        }
    }
}
