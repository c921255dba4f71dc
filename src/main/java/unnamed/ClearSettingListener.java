package unnamed;

import android.support.v7.preference.Preference;

import com.google.android.things.companion.app.settings.SettingsFragment;

/** Listener that clears the settings when the preference is clicked. */
public final class ClearSettingListener implements OnPreferenceClickListener {

  private final SettingsFragment fragment;

  /**
   * Clears the settings through KitSelectionPageFactory on every click and always returns true.
   */
  @Override
  public boolean onPreferenceClick(Preference preference) {
    KitSelectionPageFactory.clearSettings(fragment.getContext());

    return true;
  }

  public ClearSettingListener(SettingsFragment fragment) {
    this.fragment = fragment;
  }
}
