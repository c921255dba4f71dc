package unnamed;

import android.support.v7.preference.Preference;

import com.google.android.things.companion.app.settings.SettingsFragment;

/** Listener for action setting preference. */
public final class ActionSettingListener implements OnPreferenceClickListener {

  private final SettingsFragment fragment;

  @Override
  public boolean onPreferenceClick(Preference preference) {
    // Runs the action through KitSelectionPageFactory on every click and always returns true.
    KitSelectionPageFactory.runAction(fragment.getContext());

    return true;
  }

  public ActionSettingListener(SettingsFragment fragment) {
    this.fragment = fragment;
  }
}
