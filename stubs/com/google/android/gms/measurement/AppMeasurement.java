// Stand-in for Google Play services' AppMeasurement (the event log behind Firebase Analytics).
package com.google.android.gms.measurement;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import unnamed.MeasurementUtils;

/**
 * The analytics event log. Nothing is sent anywhere: an event is written to the Android log,
 * unless collection was turned off with {@link #setMeasurementEnabled(boolean)}; that switch
 * outlasts the process, as the library's does.
 */
public final class AppMeasurement {
    private static final String TAG = "FirebaseAnalytics";

    /** The measurement service the app's event logging reaches through. */
    public final Service service = new Service();

    private static final String ENABLED_KEY = "measurement_enabled";

    private final SharedPreferences settings;

    /**
     * The library gives out a shared instance through getInstance(Context); here each construction
     * makes a new object over the same preferences file.
     */
    public AppMeasurement(Context context) {
        settings = context.getSharedPreferences("measurement_settings", Context.MODE_PRIVATE);
    }

    /** setMeasurementEnabled: whether events are logged from now on. */
    public void setMeasurementEnabled(boolean enabled) {
        settings.edit().putBoolean(ENABLED_KEY, enabled).apply();
    }

    /** The event-name checks and the event sink. */
    public final class Service {
        private final MeasurementUtils utils = new MeasurementUtils();
        private final EventSink sink = new EventSink();

        private Service() {
        }

        /** The event-name checks. */
        public MeasurementUtils getUtils() {
            return utils;
        }

        /** Where valid events go. */
        public EventSink getEventSink() {
            return sink;
        }
    }

    /** Writes each event to the Android log. */
    public final class EventSink {
        private EventSink() {
        }

        /** logEvent: origin is who logged it ("app"); the two flags are accepted and ignored. */
        public void logEvent(String origin, String name, Bundle params, boolean b1, boolean b2) {
            if (settings.getBoolean(ENABLED_KEY, true)) {
                Log.i(TAG, "Event " + name + " (" + origin + "): " + params);
            }
        }
    }
}
