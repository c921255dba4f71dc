/*
 * Single-method callback for a click on a preference row; its result says whether it consumed the
 * click.
 */
package unnamed;

import android.support.v7.preference.Preference;

/**
 * The preference click listener (the support OnPreferenceClickListener): told after a click on a
 * preference's row; returns true when it handled the click.
 */
public interface OnPreferenceClickListener {
    boolean onPreferenceClick(Preference preference);
}
