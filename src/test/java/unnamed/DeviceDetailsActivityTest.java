/*
 * Tests the device details screen against the fake boards. Before each test one device row is
 * stored through the app database on the background executor. open then starts the details
 * activity with that device in its intent, grants the page its location permission and waits for
 * the view model to publish the device. The tests check what the page shows, or what its menu
 * actions write back to the database file. run alternates between draining the single background
 * thread and advancing the paused main looper, so work posted either way gets the chance to
 * finish. The last test drives the update page through a small wizard activity instead.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.common.api.Status;
import com.google.android.things.companion.app.db.AppDatabase;
import com.google.android.things.companion.app.db.PiiAppDatabase;
import com.google.android.things.companion.app.devicedetails.DeviceDetailsActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The details screen of a stored device, with the fake boards answering. */
@RunWith(RobolectricTestRunner.class)
public class DeviceDetailsActivityTest {
    /**
     * One Application per test; stored reads the database file from under its database path.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Its id is set from the insert below, so the intent extra and the later findById name the row
     * that was actually stored.
     */
    private DeviceEntity device;
    private DeviceDetailsActivity activity;

    /**
     * commit, unlike apply, writes before returning, so the flag is already set when anything
     * later in the test starts.
     */
    @Before
    public void storeDevice() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean("enable_fake_devices", true).commit();
        // The fake i.MX7D boards advertise this name.
        device = new DeviceEntity("Board", "5255585a-d9fc-46c5-b450-e8577d8c8e03", UUID.randomUUID());
        // The insert runs on the background executor and get() blocks until it is done; insert
        // returns a list of row ids, and the first, narrowed to int, becomes the entity's id.
        device.setId(BackgroundExecutor.submit(
                () -> AppDatabase.getInstance().deviceDao().insert(device).get(0).intValue()).get());
    }

    /** Lets the fake device and the database thread answer, up to the given time. */
    private void run(int seconds) throws Exception {
        // Each pass covers 250 ms of main-looper time, so seconds * 4 passes cover the given
        // seconds; run(5), for example, makes 20 passes.
        for (int i = 0; i < seconds * 4; i++) {
            // The executor is single-threaded (see FreshAppState), so waiting on an empty task
            // returns only once everything queued ahead of it has run.
            BackgroundExecutor.submit(() -> null).get();
            // The short real sleep gives other threads a moment before the main looper is
            // advanced.
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        }
    }

    /** One column of the stored devices, read from the database file. */
    private List<String> stored(String column) {
        List<String> names = new ArrayList<>();
        // A separate read-only connection reads the file itself rather than going through the DAO,
        // so the check sees what was really written; both the database and the cursor close when
        // the try ends.
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(
                        app.getDatabasePath("devices.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
                Cursor rows = db.rawQuery("SELECT " + column + " FROM DeviceEntity", null)) {
            while (rows.moveToNext()) {
                names.add(rows.getString(0));
            }
        }
        // Rows come back in the order SQLite returns them; the tests read index 1 as the row
        // stored after the @Before one.
        return names;
    }

    private DeviceDetailsFragment open() throws Exception {
        Intent intent = new Intent(app, DeviceDetailsActivity.class).putExtra("DEVICE", device);
        // setup() takes the activity through create, start and resume with the stored device as
        // the DEVICE extra; the details page is then the top of its page stack.
        activity = Robolectric.buildActivity(DeviceDetailsActivity.class, intent).setup().get();
        DeviceDetailsFragment fragment = (DeviceDetailsFragment) activity.pageStack.getCurrentPage();
        // The host grants the location permission the page asks for.
        fragment.onRequestPermissionsResult(123, LocationPermissionHelper.REQUIRED_PERMISSIONS,
                new int[] {PackageManager.PERMISSION_GRANTED});
        // Scanning and connecting run on the connection manager's own thread.
        assertTrue(Await.until(() -> fragment.viewModel.deviceLiveData.getValue() != null));
        // Once the live data holds a device, five seconds of run let the page fill its rows from
        // the fake board's answers.
        run(5);
        return fragment;
    }

    /**
     * The cast fails if the id names a view that is not a TextView.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheBoardTheFakeDeviceDescribes() throws Exception {
        DeviceDetailsFragment fragment = open();

        // The title row shows the board's name, and the network row shows the SSID above the IP
        // address the fake board reports.
        View title = fragment.rootView.findViewById(R.id.title_item);
        View network = fragment.rootView.findViewById(R.id.network_item);
        assertEquals("Google iot_imx7d_pico", text(title, R.id.item_title));
        assertEquals("fake-ssid", text(network, R.id.item_title));
        assertEquals("127.0.0.1", text(network, R.id.item_subtitle));

        // Kit 1 without its peripherals offers to add them.
        fragment.rootView.findViewById(R.id.kit_add_item).performClick();
        // One second of run lets the page stack push the add-peripherals page before the top page
        // is checked.
        run(1);
        assertTrue(activity.pageStack.getCurrentPage() instanceof AddPeripheralsFragment);
    }

    @Test
    public void renameStoresTheNewNameAndRefusesAnEmptyOne() throws Exception {
        open();
        // clickMenuItem dispatches the item as if it were chosen from the options menu; the dialog
        // it opens is then the latest dialog.
        shadowOf(activity).clickMenuItem(R.id.action_rename);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        run(1);
        TextInputField input = dialog.findViewById(R.id.rename_input);

        // Blank text counts as empty: the positive button keeps the dialog up and sets the
        // rename-empty error on the field instead of saving.
        input.editText.setText("  ");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.dialog_rename_empty), input.editText.getError());

        // With a real name the dialog closes, and after run lets the background write finish, the
        // friendlyDisplayName column holds exactly that one value.
        input.editText.setText("Desk board");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        run(1);
        assertFalse(dialog.isShowing());
        assertEquals(List.of("Desk board"), stored("friendlyDisplayName"));
    }

    @Test
    public void removeDeletesTheDeviceAndCloses() throws Exception {
        open();
        shadowOf(activity).clickMenuItem(R.id.action_remove);
        ((AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        run(1);

        // Deletion is checked in both stores: no row is left in devices.db, and the PII database
        // has no entry under the same id.
        assertTrue(stored("id").isEmpty());
        assertNull(BackgroundExecutor.submit(
                () -> PiiAppDatabase.getInstance().piiDeviceDao().findById(device.id)).get());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void updateRunsOnTheFakeBoardUntilItIsUpToDate() throws Exception {
        DeviceDetailsFragment details = open();
        // The info action on the details page opens the remote update page on top of the stack.
        details.rootView.findViewById(R.id.action_info).performClick();
        run(1);
        RemoteUpdateFragment update = (RemoteUpdateFragment) activity.pageStack.getCurrentPage();

        // Download, finalising, reboot and reconnection take the fake board about 20 s.
        Await.until(activity::isFinishing);
        // The result of Await.until is not asserted; the isFinishing assertion below is what fails
        // if the wait ran out.
        assertEquals(activity.getString(R.string.update_status_up_to_date),
                ((TextView) update.rootView.findViewById(R.id.status_text)).getText().toString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void updateAfterSetupStoresTheNewDevice() throws Exception {
        // Set-up leaves the board connected over the set-up transport.
        ConnectionManager.getInstance(app, SetupType.SETUP).connect(
                FakeDeviceTransport.BOARD_DEVICES.get(0), new ConnectionCallback() {
                    @Override
                    public void onConnectionResult(Status status, DiscoveredDevice device) {}

                    @Override
                    public void onDisconnected(DiscoveredDevice device) {}
                }, null);
        // The callbacks are empty because only the connection manager's connected device matters
        // to the wizard.
        assertTrue(Await.until(() -> ConnectionManager.instance.connectedDevice != null));
        // setupActivity creates, starts and resumes the wizard, which shows the page its
        // createInitialPage returns.
        SetupUpdateWizard wizard = Robolectric.setupActivity(SetupUpdateWizard.class);

        Await.until(wizard::isFinishing);
        assertTrue(wizard.isFinishing());
        // The page ends once, even when its last state is shown again.
        ((RemoteUpdateFragment) wizard.pageStack.getCurrentPage()).onClosePressed();
        run(3);
        // completions counts onComplete calls, so 1 shows that the second close did not complete
        // the page again.
        assertEquals(1, wizard.completions);
        // Stored under the name it was set up with, reconnected by the id it reported.
        assertEquals(List.of("Board", "i.MX7D - Development Board"), stored("displayName"));
        // Index 1 is the row the update stored, after the one from @Before.
        assertEquals(FakeDeviceTransport.BLE_DEVICES.get(0).name, stored("reconnectToken").get(1));
    }

    /** Shows the update page as set-up does once the board is on Wi-Fi. */
    public static class SetupUpdateWizard extends BaseWelcomeActivity implements CompletionListener {
        @Override
        protected WizardPageFactory createInitialPage() {
            // The request names the first fake board and a fake Wi-Fi network.
            return new RemoteUpdateRequest(
                    FakeDeviceTransport.BOARD_DEVICES.get(0).name, "fake-wifi-open-5g", null);
        }

        /**
         * Read by the test to check that the page ended exactly once.
         */
        int completions;

        @Override
        public void onComplete() {
            completions++;
            // Every completion both counts and finishes, so a repeated call would show up as a
            // count above 1.
            finish();
        }
    }
}
