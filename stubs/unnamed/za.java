// Stand-in for the support preference library's Preference.OnPreferenceClickListener.
package unnamed;

import android.support.v7.preference.Preference;

/** Told when a preference is clicked; returns true when it handled the click. */
public interface za {
    boolean a(Preference preference);
}
