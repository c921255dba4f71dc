/*
 * Holds string resource ids of preference keys, not the key strings themselves; the private
 * constructor keeps the class from being instantiated.
 */
package unnamed;

/** The keys of the app's values in the default preferences, as string resources. */
public final class PreferenceKeys {
    /** Whether usage and crash reports are sent from the devices the user sets up. */
    public static final int REPORTING_ENABLED_DEVICE = R.string.reporting_enabled_device_key;

    private PreferenceKeys() {
    }
}
