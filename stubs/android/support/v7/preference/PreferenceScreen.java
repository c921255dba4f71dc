// Stand-in for the support library's v7 PreferenceScreen: the root group of a settings screen.
package android.support.v7.preference;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

import unnamed.PreferenceManager;

/** Holds the preferences inflated inside it, in order. */
public class PreferenceScreen extends Preference {
    private final List<Preference> preferences = new ArrayList<>();

    public PreferenceScreen(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addPreference(Preference preference) {
        // The preference is only listed here; the library's group also attaches it to the manager
        // at once, while here that happens only when this screen's onAttachedToHierarchy runs.
        preferences.add(preference);
    }

    public int getPreferenceCount() {
        return preferences.size();
    }

    public Preference getPreference(int index) {
        return preferences.get(index);
    }

    /** The preference with this key, searched in nested screens too, or null. */
    public Preference findPreference(CharSequence key) {
        for (Preference preference : preferences) {
            if (key.equals(preference.getKey())) {
                return preference;
            }
            if (preference instanceof PreferenceScreen) {
                Preference found = ((PreferenceScreen) preference).findPreference(key);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    public void onAttachedToHierarchy(PreferenceManager preferenceManager) {
        super.onAttachedToHierarchy(preferenceManager);
        for (Preference preference : preferences) {
            preference.onAttachedToHierarchy(preferenceManager);
        }
    }

    /** Called when the screen leaves its manager; no preference here holds anything to release. */
    public void onDetached() {
    }
}
