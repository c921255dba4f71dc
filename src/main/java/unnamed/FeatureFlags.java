/*
 * Reads one developer switch from the default SharedPreferences, returning defaultValue when the
 * key is absent; each call reads the current value, so a changed flag shows at the next read.
 */
package unnamed;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Developer switches, each a boolean in the app's default SharedPreferences. No screen sets them;
 * tests and tries put them there (for example "enable_fake_devices").
 */
public final class FeatureFlags {
    private FeatureFlags() {
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, defaultValue);
    }
}
