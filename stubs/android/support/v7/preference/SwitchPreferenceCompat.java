// Stand-in for the support library's v7 SwitchPreferenceCompat: an on/off setting.
package android.support.v7.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import unnamed.PreferenceManager;

/**
 * An on/off setting kept as a boolean under its key in the app's default SharedPreferences;
 * android:defaultValue applies until it is first switched.
 */
public class SwitchPreferenceCompat extends Preference {
    private final boolean defaultValue;
    private boolean checked;

    public SwitchPreferenceCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        try {
            defaultValue = a.getBoolean(3, false);
        } finally {
            a.recycle();
        }
        checked = defaultValue;
    }

    public boolean isChecked() {
        return checked;
    }

    /** Loads the stored value when the switch joins the screen. */
    @Override
    public void onAttachedToHierarchy(PreferenceManager preferenceManager) {
        super.onAttachedToHierarchy(preferenceManager);
        checked = preferences().getBoolean(getKey(), defaultValue);
    }

    /** A click flips the switch before the click listener runs, so the listener sees the new value. */
    @Override
    protected void onClick() {
        // The new value is not offered to a change listener first; the library calls
        // callChangeListener and keeps the old value when it answers false.
        checked = !checked;
        preferences().edit().putBoolean(getKey(), checked).apply();
    }

    private SharedPreferences preferences() {
        return android.preference.PreferenceManager.getDefaultSharedPreferences(getContext());
    }
}
