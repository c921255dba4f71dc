/*
 * Exercises the playground tab with the fake device turned on and boards stored in the app's
 * database. Stored boards use the fake transport's BLE device names as reconnect tokens, so Home
 * reconnects to them; the tests then wait for the samples list and run or stop an app. Success is
 * read from TestDeviceService's foreground app. Other tests pick a second board in the spinner,
 * load sample metadata for each kit id, and feed a frame with a newer API version to get the not
 * supported message. The fake flag and database rows must be in place before Home is built, which
 * is why setUp and useFakeDevicesWith come first.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.pm.PackageManager;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.things.companion.app.HomeActivity;
import com.google.android.things.companion.app.db.AppDatabase;

import java.util.UUID;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The playground tab with the fake device: the board's apps are listed and one is run. */
@RunWith(RobolectricTestRunner.class)
public class PlaygroundFragmentTest {

  @Before
  public void setUp() throws Exception {
    // Every test starts with this board stored under the IMX7D kit id.
    DeviceEntity board = fakeBoard();
    board.kitId = KitIdResolver.IMX7D_KIT;
    useFakeDevicesWith(board);
  }

  /** A fake i.MX7D board as setup stores it: its reconnect token is the name it is found by. */
  static DeviceEntity fakeBoard() {
    // The reconnect token is the first BLE device's name, the name the fake transport finds it by.
    return new DeviceEntity("i.MX7D - Development Board",
        FakeDeviceTransport.BLE_DEVICES.get(0).name, UUID.randomUUID());
  }

  /** Turns the fake device on and stores the given boards in the app's database. */
  static void useFakeDevicesWith(DeviceEntity... stored) throws Exception {
    // The flag must be committed before Home starts, so the connection manager picks the fake
    // transport.
    PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
        .edit().putBoolean("enable_fake_devices", true).commit();
    // The database refuses the main thread, which is the test's.
    BackgroundExecutor.submit(() -> AppDatabase.getInstance().deviceDao().insert(stored)).get();
  }

  @Test
  public void listsTheBoardsAppsAndRunsOne() {
    PlaygroundFragment playground = openPlayground();
    // The system's answer to the location request.
    playground.onRequestPermissionsResult(123, LocationPermissionHelper.REQUIRED_PERMISSIONS,
        new int[] {PackageManager.PERMISSION_GRANTED});

    ViewGroup rows = (ViewGroup) ((ViewGroup) playground.getView()
        .findViewById(R.id.samples_list)).getChildAt(0);
    // Waits for all ten rows; the rows arrive only after the board connects and answers.
    assertTrue(Await.until(() -> rows.getChildCount() == 10));
    // The board's four sideloaded apps, then its four samples, described by the kit's metadata.
    View row = rows.getChildAt(6);
    // Row 6 takes its label and description from the kit's sample metadata.
    assertEquals("Button", ((TextView) row.findViewById(R.id.label)).getText().toString());
    assertEquals("Lights an LED while a push button is held down.",
        ((TextView) row.findViewById(R.id.description)).getText().toString());

    TextView runStop = row.findViewById(R.id.run_stop_button);
    runStop.performClick();

    // TestDeviceService sets foregroundApp when the board starts an app, and the button then reads
    // Stop.
    assertTrue(Await.until(() -> TestDeviceService.foregroundApp != null
        && runStop.getText().toString().equals(playground.getString(R.string.stop))));
    assertEquals("com.example.androidthings.button.toolkit",
        TestDeviceService.foregroundApp.packageName);
  }

  @Test
  public void pickingAnotherBoardConnectsToItAndRunsItsApps() throws Exception {
    // The fifth BLE device's name makes this stored board another one the fake transport can find.
    DeviceEntity raspberryPi = new DeviceEntity("Raspberry Pi 3 - Development Board",
        FakeDeviceTransport.BLE_DEVICES.get(4).name, UUID.randomUUID());
    raspberryPi.kitId = KitIdResolver.RPI3_KIT;
    useFakeDevicesWith(raspberryPi);
    PlaygroundFragment playground = openPlayground();
    playground.onRequestPermissionsResult(123, LocationPermissionHelper.REQUIRED_PERMISSIONS,
        new int[] {PackageManager.PERMISSION_GRANTED});
    Spinner boards = playground.getView().findViewById(R.id.spinner_device);
    // The spinner must list both stored boards, and a first connection must exist before
    // switching.
    assertTrue(Await.until(() -> boards.getCount() == 2 && connectedBoard() != null));

    // Picks whichever board is not selected, so the switch always changes boards.
    int other = boards.getSelectedItemPosition() == 0 ? 1 : 0;
    String otherToken = ((DeviceEntity) boards.getItemAtPosition(other)).reconnectToken;
    boards.setSelection(other);
    ViewGroup rows = (ViewGroup) ((ViewGroup) playground.getView()
        .findViewById(R.id.samples_list)).getChildAt(0);
    // The connected device's name equals the picked board's token, the rows have reloaded, and the
    // status text is hidden again.
    assertTrue(Await.until(() -> otherToken.equals(connectedBoard().name)
        && rows.getChildCount() == 10
        && playground.statusText.getVisibility() == View.GONE));

    TextView runStop = rows.getChildAt(6).findViewById(R.id.run_stop_button);
    runStop.performClick();
    assertTrue(Await.until(() -> TestDeviceService.foregroundApp != null
        && runStop.getText().toString().equals(playground.getString(R.string.stop))));
    // A second click stops the app: foregroundApp goes back to null and the label back to Run.
    runStop.performClick();
    assertTrue(Await.until(() -> TestDeviceService.foregroundApp == null
        && runStop.getText().toString().equals(playground.getString(R.string.run))));
    // Running and stopping the app left the picked board connected.
    assertEquals(otherToken, connectedBoard().name);
  }

  /** The board the fake transport is connected to, null before any connection. */
  private static DiscoveredDevice connectedBoard() {
    TestDeviceService board =
        ((FakeDeviceTransport) ConnectionManager.instance.transport).activeConnection;
    return board == null ? null : board.device;
  }

  @Test
  public void everyKitABoardCanReportHasItsSamples() {
    for (int kitId : new int[] {
        KitIdResolver.UNKNOWN_KIT, KitIdResolver.IMX7D_KIT, KitIdResolver.RPI3_KIT}) {
      AppList samples =
          KitSelectionPageFactory.loadSampleAppsMetadata(RuntimeEnvironment.getApplication(), kitId);
      // An unknown kit reads the general list, number 3.
      assertEquals(kitId == KitIdResolver.UNKNOWN_KIT ? 3 : kitId, samples.kitId);
      // Each kit, including the general list, describes four sample apps.
      assertEquals(4, samples.getAppsList().size());
    }
  }

  @Test
  public void boardWithANewerApiIsToldNotSupported() {
    PlaygroundFragment playground = openPlayground();

    DeviceFrame frame = RequestFactory.buildGetInstalledAppsRequest();
    // One above VERSION_5, the newest version this check accepts without complaint.
    frame.envelope.version = ApiVersion.VERSION_5.getNumber() + 1;
    // A null sender is enough, since only the frame's version is checked.
    playground.onPayloadReceived(null, frame);

    assertEquals(playground.getString(R.string.device_not_supported),
        playground.statusText.getText().toString());
  }

  /** Starts Home and picks the playground tab, as a tap on it does. */
  private static PlaygroundFragment openPlayground() {
    HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    // Selecting the navigation item swaps fragments as a tap would. The swap may not be immediate,
    // so the content fragment is polled.
    home.bottomNavigation.setSelectedItemId(R.id.home_navigation_messages);
    assertTrue(Await.until(() -> home.getFragmentManager().findFragmentById(R.id.home_content)
        instanceof PlaygroundFragment));
    return (PlaygroundFragment) home.getFragmentManager().findFragmentById(R.id.home_content);
  }
}
