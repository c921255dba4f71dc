/*
 * Drives SetupActivity end to end with fake devices on. The @Before step enables the fake-device
 * preference, grants coarse location, starts the activity for kit 1, enters a MAC suffix and waits
 * until the scan reaches the Wi-Fi list. Each test then picks a network from that list. An open
 * one runs through connecting and connected to the end of setup, with the board stored in
 * AppDatabase; a WPA one first asks for a password of acceptable length; the add-network row opens
 * a form for a hand-entered SSID. The helpers click the wizard's next button or a row found by its
 * text, and idle the main looper after each click so the page change is applied before the next
 * check.
 */
package com.google.android.things.companion.app.setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.things.companion.R;

import com.google.android.things.companion.app.db.AppDatabase;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.Await;
import unnamed.CustomWifiFragment;
import unnamed.DeviceEntity;
import unnamed.KitRepository;
import unnamed.LiveValue;
import unnamed.MacEntryFragment;
import unnamed.WifiListFragment;
import unnamed.WifiPasswordFragment;

/** The fake board is found by the end of its MAC and put on a fake Wi-Fi network. */
@RunWith(RobolectricTestRunner.class)
public class SetupActivityTest {
    private SetupActivity activity;

    @Before
    public void findTheFakeBoard() {
        Application app = RuntimeEnvironment.getApplication();
        // commit writes the flag synchronously, so it is set before the activity is built and
        // reads it.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean("enable_fake_devices", true).commit();
        shadowOf(app).grantPermissions("android.permission.ACCESS_COARSE_LOCATION");
        // setup() runs create, start and resume; the intent carries the kit info that
        // KitRepository returns for id 1.
        activity = Robolectric.buildActivity(SetupActivity.class,
                SetupActivity.createIntent(app, new KitRepository(app).getKitInfo(1)))
                .setup().get();
        // The first next leaves the opening page for the MAC entry page, which the cast below
        // expects.
        next();
        MacEntryFragment macEntry = (MacEntryFragment) activity.pageStack.getCurrentPage();
        // With the field still empty, next starts out disabled.
        assertFalse(nextButton().isEnabled());
        // The error shows while the address is short, and goes once it is whole.
        macEntry.macInput.setText("C0D");
        assertNotNull(nextButton().getError());
        macEntry.macInput.setText("C0DE");
        assertNull(nextButton().getError());
        // With the four characters accepted, next starts the scan and shows the scanning status
        // page.
        next();
        assertEquals("SetupStatusPageScanningForDevice", activity.pageStack.getCurrentPageKey());
        // The fake board answers each request after a second.
        Await.until(() -> activity.pageStack.getCurrentPage() instanceof WifiListFragment);
        // until's boolean is ignored above; this assertion fails with the current page key as its
        // message if the list never came.
        assertTrue(activity.pageStack.getCurrentPageKey(),
                activity.pageStack.getCurrentPage() instanceof WifiListFragment);
    }

    @Test
    public void boardFoundByMacJoinsAnOpenNetworkAndIsStoredWhenSetUp() {
        // An open network skips the password page and goes straight to connecting.
        click("fake-wifi-open-5g");
        assertEquals("SetupStatusPageConnectingToWifi", activity.pageStack.getCurrentPageKey());
        Await.until(() -> !"SetupStatusPageConnectingToWifi".equals(
                activity.pageStack.getCurrentPageKey()));
        assertEquals("SetupStatusPageConnectedToWifi", activity.pageStack.getCurrentPageKey());

        // The board's update check and registration follow; the device is stored on the way.
        Await.until(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The stored list is read as in the database tests: observed forever, then polled until it
        // has a value.
        LiveValue<List<DeviceEntity>> devices = AppDatabase.getInstance().deviceDao().getAll();
        devices.observeForever(list -> { });
        Await.until(() -> devices.getValue() != null);
        // The fake board's display name must be among the stored devices; other rows may be
        // present too.
        assertTrue(devices.getValue().stream()
                .anyMatch(device -> "i.MX7D - Development Board".equals(device.displayName)));
    }

    @Test
    public void securedNetworkAsksForAValidPasswordFirst() {
        click("fake-wifi-wpa-5g");
        WifiPasswordFragment page = (WifiPasswordFragment) activity.pageStack.getCurrentPage();
        TextView password = find(page.getView(), null, R.id.edit_text_password);
        // Five characters keep next disabled, while the eleven of "long enough" are accepted.
        password.setText("short");
        assertFalse(nextButton().isEnabled());
        password.setText("long enough");
        next();
        assertEquals("SetupStatusPageConnectingToWifi", activity.pageStack.getCurrentPageKey());
        Await.until(() -> !"SetupStatusPageConnectingToWifi".equals(
                activity.pageStack.getCurrentPageKey()));
        assertEquals("SetupStatusPageConnectedToWifi", activity.pageStack.getCurrentPageKey());
    }

    @Test
    public void networkAddedByHandIsJoinedWhenItsPasswordIsValid() {
        // The add-network row is found by the app's own string resource, so the match follows the
        // current locale.
        click(activity.getString(R.string.add_network));
        CustomWifiFragment page = (CustomWifiFragment) activity.pageStack.getCurrentPage();
        page.ssidInput.setText("my-network");
        ((Spinner) activity.findViewById(R.id.security_spinner)).setSelection(1);
        page.passwordInput.setText("long enough");
        next();
        assertEquals("SetupStatusPageConnectingToWifi", activity.pageStack.getCurrentPageKey());
    }

    private TextView nextButton() {
        return activity.findViewById(R.id.wizard_next_button);
    }

    private void next() {
        nextButton().performClick();
        // Idling after the click runs the transactions the wizard posted, so the caller sees the
        // new page.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the list row that shows the text. */
    private void click(String text) {
        // Idling first lets the list rows be laid out and shown before they are searched.
        shadowOf(Looper.getMainLooper()).idle();
        View view = find(activity.getWindow().getDecorView(), text, 0);
        // The matching text view may not take clicks itself, so the walk goes up through its
        // parents to the first one that does.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The shown text view with the text, or with the id. */
    private static <T extends View> T find(View view, String text, int id) {
        // With text null the match is by id, otherwise by text; isShown skips hidden views, so a
        // hidden copy of the text is not clicked.
        if (view instanceof TextView && view.isShown() && (text == null
                ? view.getId() == id : text.contentEquals(((TextView) view).getText()))) {
            return (T) view;
        }
        // The search is depth-first over children in order, and the first match wins.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), text, id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
