/*
 * Static entry point, never instantiated, that starts Firebase crash reporting for the context it
 * is given; the class keeps no state of its own.
 */
package unnamed;

import android.content.Context;

import com.google.firebase.crash.FirebaseCrash;

/** Starts the Firebase app: with it, the crash reporter. */
public final class FirebaseAppInitializer {
    private FirebaseAppInitializer() {
    }

    /**
     * Makes the crash reporter of the one Firebase app. The stand-in reporter sends nothing, so
     * the project options it would report to are not needed.
     */
    public static void initialize(Context context, FirebaseOptions options) {
        FirebaseCrash.initialize(context);
    }
}
