/*
 * Builds the settings preference screen and wires up its actions. onCreatePreferences inflates the
 * settings XML into a preference hierarchy, optionally narrows it to the nested screen named by
 * rootKey, and installs that screen on the preference manager. onScreenActivityCreated then fills
 * in the app version summary and attaches click listeners to the clear-data, defrost, build-id and
 * Google-features preferences.
 */
package com.google.android.things.companion.app.settings;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.preference.Preference;
import android.support.v7.preference.PreferenceScreen;

import com.google.android.things.companion.R;

import java.util.logging.Level;

import unnamed.ActionSettingListener;
import unnamed.ClearSettingListener;
import unnamed.PreferenceClickListener;
import unnamed.ToggleSettingListener;
import unnamed.GoogleLogger;
import unnamed.PreferenceFragmentCompat;
import unnamed.PreferenceInflater;
import unnamed.PreferenceManager;

public class SettingsFragment extends PreferenceFragmentCompat {

    private static final GoogleLogger log = GoogleLogger.forEnclosingClass();

    @Override
    public final void onCreatePreferences(String rootKey) {
        boolean screenChanged = false;
        // Inflation needs the preference manager created during the superclass's onCreate, so this
        // fails fast if called too early.
        if (this.preferenceManager == null) {
            throw new RuntimeException("This should be called after super.onCreate.");
        }
        // Inflate the preference hierarchy from XML
        PreferenceManager preferenceManager = this.preferenceManager;
        // Commits are suspended only while the inflated hierarchy attaches to the manager, and are
        // re-enabled right after, before any screen is installed.
        preferenceManager.setNoCommit(true);
        PreferenceScreen inflatedScreen =
                (PreferenceScreen) new PreferenceInflater(this.styledContext, preferenceManager).inflate(R.xml.settings, null);
        Preference preference = inflatedScreen;
        preference.onAttachedToHierarchy(preferenceManager);
        preferenceManager.setNoCommit(false);
        // With a rootKey, only the matching nested PreferenceScreen is installed. A key naming
        // another preference type throws, and so does a key with no match, because null fails
        // instanceof.
        if (rootKey != null) {
            preference = inflatedScreen.findPreference(rootKey);
            if (!(preference instanceof PreferenceScreen)) {
                throw new IllegalArgumentException(
                        "Preference object with key " + rootKey + " is not a PreferenceScreen");
            }
        }
        // Install the screen as the root of the fragment
        PreferenceScreen screen = (PreferenceScreen) preference;
        PreferenceManager manager = this.preferenceManager;
        // Replacing a screen detaches the old one first. Installing the screen that is already
        // current changes nothing and posts no message.
        if (screen != manager.preferenceScreen) {
            if (manager.preferenceScreen != null) {
                manager.preferenceScreen.onDetached();
            }
            manager.preferenceScreen = screen;
            screenChanged = true;
        }
        // A message is posted only once initialization is done, and never while one is already
        // pending. Before that, havePrefs alone records that a screen is available.
        if (screenChanged && screen != null) {
            havePrefs = true;
            if (initDone && !handler.hasMessages(1)) {
                handler.obtainMessage(1).sendToTarget();
            }
        }
    }

    @Override
    public final void onScreenActivityCreated(Bundle savedInstanceState) {
        super.onScreenActivityCreated(savedInstanceState);

        // Initialize the version preference with its current value
        initVersionPreference();

        // Register listeners
        Preference clearSettingsPreference = this.findPreference(getString(R.string.settings_clear_data_key));
        // Each findPreference result is used without a null check, so every one of these keys must
        // exist in the inflated settings XML.
        clearSettingsPreference.setOnPreferenceClickListener(new ClearSettingListener(this));

        Preference defrostPreference = this.findPreference(getString(R.string.settings_developer_defrost_key));
        defrostPreference.setOnPreferenceClickListener(new ActionSettingListener(this));

        Preference buildIdPreference = this.findPreference(getString(R.string.settings_build_id_key));
        buildIdPreference.setOnPreferenceClickListener(new PreferenceClickListener(this));

        Preference googleFeaturesToggle = this.findPreference(getString(R.string.settings_advanced_google_preference_key));
        googleFeaturesToggle.setOnPreferenceClickListener(new ToggleSettingListener(this));
    }

    /**
     * Sets the version preference's summary to the installed package's versionName. If the package
     * lookup fails, the error is only logged and the summary is left as it was.
     */
    private void initVersionPreference() {
        Context context = getActivity();

        // Set application version
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            Preference preference = findPreference(getString(R.string.settings_app_version_key));
            preference.setSummary(packageInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            log.at(Level.SEVERE)
                    .withInjectedLogSite("com/google/android/things/companion/app/settings/SettingsFragment",
                            "initVersionPreference", 51, "SettingsFragment.java")
                    .log("Could not find version name");
        }
    }

}
