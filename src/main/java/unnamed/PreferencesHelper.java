/*
 * Returns the framework's default SharedPreferences for a context.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/** Reaches the app's default preferences, where the settings keep their values. */
public final class PreferencesHelper {
    private PreferencesHelper() {
    }

    public static SharedPreferences getDefaultSharedPreferences(Context context) {
        // This is the imported android.preference.PreferenceManager, not the PreferenceManager
        // class of this package.
        return PreferenceManager.getDefaultSharedPreferences(context);
    }
}
