/*
 * Copies a switch preference into the crash collection setting. On each click it reads the
 * switch's checked state and passes it on, then returns true to mark the click as handled.
 */
package unnamed;

import android.support.v7.preference.Preference;
import android.support.v7.preference.SwitchPreferenceCompat;

import com.google.android.things.companion.app.settings.SettingsFragment;

/** Listener for the toggle setting preference. */
public final class ToggleSettingListener implements OnPreferenceClickListener {

  private final SettingsFragment fragment;

  @Override
  public boolean onPreferenceClick(Preference preference) {
    // The cast requires this listener to be set on a SwitchPreferenceCompat; any other preference
    // type throws ClassCastException here.
    boolean enabled = ((SwitchPreferenceCompat) preference).isChecked();

    KitSelectionPageFactory.setCrashCollectionEnabled(fragment.getContext(), enabled);

    return true;
  }

  public ToggleSettingListener(SettingsFragment fragment) {
    this.fragment = fragment;
  }
}
