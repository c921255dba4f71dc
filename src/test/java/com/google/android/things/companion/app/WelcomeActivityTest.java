/*
 * Robolectric tests of WelcomeActivity's sign-in and diagnostics-consent pages. signIn presses
 * next on the welcome page, takes the account chooser the activity started for a result, and hands
 * back a chosen result code and data, so each test goes through onActivityResult as a real chooser
 * would. After an OK result the tests check the stored account and the consent page, then press
 * next to accept or back to decline. Both lead to AssemblyActivity, but only accepting writes the
 * reporting flag.
 */
package com.google.android.things.companion.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.google.android.things.companion.R;
import com.google.android.things.companion.app.assembly.AssemblyActivity;
import com.google.firebase.crash.FirebaseCrash;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import unnamed.DiagnosticsConsentFragment;
import unnamed.WelcomeFragment;

/** Signing in stores the picked account and asks for consent; the consent is stored. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    @Test
    public void signedInUserConsentsToReports() {
        WelcomeActivity activity = Robolectric.setupActivity(WelcomeActivity.class);
        // Crash collection is switched off before sign-in, so the true value read at the end comes
        // from accepting and not from an earlier setting.
        FirebaseCrash.getInstance().preferences.edit().putBoolean(FirebaseCrash.COLLECTION_ENABLED_KEY, false).commit();
        Intent picked = new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, "ada@example.com");
        signIn(activity, Activity.RESULT_OK, picked);

        assertEquals("ada@example.com", activity.getSharedPreferences("active_account",
                Context.MODE_PRIVATE).getString("chosen_account", null));
        assertTrue(activity.pageStack.getCurrentPage() instanceof DiagnosticsConsentFragment);

        // The wizard buttons keep the same ids on every page, so this next button now belongs to
        // the consent page.
        activity.findViewById(R.id.wizard_next_button).performClick();
        // Idling runs the work the click posted to the main looper before its effects are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity)
                .getBoolean(activity.getString(R.string.reporting_enabled_device_key), false));
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(AssemblyActivity.class.getName(),
                shadow.getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertTrue(activity.getSharedPreferences("firebase_crash_preferences", Context.MODE_PRIVATE)
                .getBoolean("firebase_crash_collection_enabled", false));
    }

    @Test
    public void decliningLeavesReportsOffButGoesOnToAssembly() {
        WelcomeActivity activity = Robolectric.setupActivity(WelcomeActivity.class);
        signIn(activity, Activity.RESULT_OK,
                new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, "ada@example.com"));

        activity.findViewById(R.id.wizard_back_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Declining stores no value at all, so the test checks contains rather than a false value.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(activity)
                .contains(activity.getString(R.string.reporting_enabled_device_key)));
        assertEquals(AssemblyActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aCancelledChooserIsAFailedSignIn() {
        WelcomeActivity activity = Robolectric.setupActivity(WelcomeActivity.class);
        signIn(activity, Activity.RESULT_CANCELED, null);

        assertNull(activity.getSharedPreferences("active_account", Context.MODE_PRIVATE)
                .getString("chosen_account", null));
        assertTrue(activity.pageStack.getCurrentPage() instanceof WelcomeFragment);
        assertFalse(activity.isFinishing());
    }

    /** Presses OK on the welcome page and answers the account chooser it opens. */
    private static void signIn(WelcomeActivity activity, int resultCode, Intent data) {
        activity.findViewById(R.id.wizard_next_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Taking the started-for-result entry gives the exact chooser intent, which receiveResult
        // needs in order to match the pending request and deliver the result.
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(chooser, resultCode, data);
        // Handling the result may post page changes, so the looper is drained before the caller
        // checks the page stack.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
