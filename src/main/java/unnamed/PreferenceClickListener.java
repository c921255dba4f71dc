package unnamed;

import android.support.v7.preference.Preference;

import com.google.android.things.companion.app.settings.SettingsFragment;

public final class PreferenceClickListener implements OnPreferenceClickListener {
    private final SettingsFragment fragment;

    /**
     * The clicked preference is never read; every click is routed through KitSelectionPageFactory
     * with the fragment's context.
     */
    @Override
    public final boolean onPreferenceClick(Preference preference) {
        KitSelectionPageFactory.showBuildIdDialog(fragment.getContext());
        return true;
    }

    public PreferenceClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }
}
