/*
 * Opens SettingsActivity under Robolectric, lets the main looper settle, and then works on the
 * preference rows through the ListView with the settings_fragment id. row finds a Preference by
 * the string of a key resource, and click maps that Preference back to its list position and
 * clicks the row's view, as a tap would. The test checks the version summary, and that clicking
 * the Google switch stores false both under its own key and in the crash-report preferences. It
 * also checks that the clear-data row asks ActivityManager to clear the app's user data.
 */
package com.google.android.things.companion.app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v7.preference.Preference;
import android.widget.ListView;

import com.google.android.things.companion.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Settings shows the app's version; the switch stores its value and turns crash reports off. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @Test
    public void showsTheVersionAndTheSwitchTurnsReportsOff() {
        SettingsActivity activity = Robolectric.setupActivity(SettingsActivity.class);
        // idle runs the pending main-looper tasks so the fragment's rows are in the list before it
        // is searched.
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = activity.findViewById(R.id.settings_fragment);

        assertEquals("1.0", row(list, R.string.settings_app_version_key).getSummary().toString());

        click(list, R.string.settings_advanced_google_preference_key);
        String key = activity.getString(R.string.settings_advanced_google_preference_key);
        assertFalse(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean(key, true));
        assertFalse(activity.getSharedPreferences("firebase_crash_preferences", Context.MODE_PRIVATE)
                .getBoolean("firebase_crash_collection_enabled", true));

        click(list, R.string.settings_clear_data_key);
        assertTrue(shadowOf(activity.getSystemService(ActivityManager.class))
                .isApplicationUserDataCleared());
    }

    private static Preference row(ListView list, int keyRes) {
        String key = list.getContext().getString(keyRes);
        for (int i = 0; i < list.getCount(); i++) {
            // Rows are looked up by key, not by position, so reordering them does not break the
            // test; every adapter item is cast to Preference.
            Preference preference = (Preference) list.getItemAtPosition(i);
            if (key.equals(preference.getKey())) {
                return preference;
            }
        }
        throw new AssertionError("no row " + key);
    }

    private static void click(ListView list, int keyRes) {
        Preference preference = row(list, keyRes);
        for (int i = 0; i < list.getCount(); i++) {
            if (list.getItemAtPosition(i) == preference) {
                // getView with no recycled view builds the row's view; performItemClick passes
                // position i, with i as the id, as a tap on that row would.
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
            }
        }
    }
}
