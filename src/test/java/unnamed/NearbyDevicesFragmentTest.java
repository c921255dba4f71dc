/*
 * Stores two boards: the fake transport's board, and one whose token no fake device advertises. It
 * then opens Home and waits until the devices list shows three rows, the first marked available.
 * The tests check the first row's title and icon, and that the absent board's row reads loading
 * until the scan time runs out and unavailable after.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.things.companion.app.HomeActivity;

import java.time.Duration;
import java.util.UUID;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The devices tab with the fake device: stored boards are marked by whether they are nearby. */
@RunWith(RobolectricTestRunner.class)
public class NearbyDevicesFragmentTest {
  /**
   * The first child of the list view, which holds the row views.
   */
  private ViewGroup rows;

  @Before
  public void setUp() throws Exception {
    // The fake board, and a board that is not around.
    PlaygroundFragmentTest.useFakeDevicesWith(PlaygroundFragmentTest.fakeBoard(),
        new DeviceEntity("Away board", "away-token", UUID.randomUUID()));

    HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    NearbyDevicesFragment devices = (NearbyDevicesFragment)
        home.getFragmentManager().findFragmentById(R.id.home_content);
    rows = (ViewGroup) ((ViewGroup) devices.getView().findViewById(android.R.id.list))
        .getChildAt(0);
    // setUp fails unless three rows appear and the first reports available within the wait.
    assertTrue(Await.until(() -> rows.getChildCount() == 3
        && status(0).equals(home.getString(R.string.nearby_devices_available))));
  }

  private String status(int row) {
    return ((TextView) rows.getChildAt(row).findViewById(R.id.list_status_text)).getText()
        .toString();
  }

  @Test
  public void marksTheNearbyBoardAvailable() {
    assertEquals("i.MX7D - Development Board",
        ((TextView) rows.getChildAt(0).findViewById(R.id.list_title)).getText().toString());
    assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById(R.id.list_icon).getVisibility());
    // Row 2 belongs to the board that is not around; right after setup its scan is still in
    // progress.
    assertEquals(rows.getContext().getString(R.string.nearby_devices_loading), status(2));
  }

  @Test
  public void boardNotFoundInTheScanTimeIsNotNearby() {
    // Advancing the main looper 50 simulated seconds lets the scan time run out without finding
    // that board.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(50));

    assertEquals(rows.getContext().getString(R.string.nearby_devices_unavailable), status(2));
    assertEquals(rows.getContext().getString(R.string.nearby_devices_available), status(0));
  }
}
