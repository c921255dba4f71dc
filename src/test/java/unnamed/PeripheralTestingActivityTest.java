/*
 * Opens PeripheralTestingActivity on the fake board and plays through its test pages. Each start
 * grants location, hands the result to the page, waits for the connection manager's thread to
 * deliver a device, then runs the main looper for a second. The camera tests inject camera frames
 * straight into the fake transport's payload callback: a response announcing the JPEG size, then
 * byte pieces. They check that the capture button stays disabled until exactly that many bytes
 * have arrived. Other tests cover navigation out of a page opened alone, the kit selection list,
 * and the timed display and RainbowHatTest runs.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.things.companion.app.peripheral.PeripheralTestingActivity;

import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.UUID;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The peripheral tests run against the app's fake board. */
@RunWith(RobolectricTestRunner.class)
public class PeripheralTestingActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void useFakeBoard() {
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean("enable_fake_devices", true).commit();
    }

    /** The fake i.MX7D board, as the device list stores it. */
    private static DeviceEntity board() {
        // The reconnect token is the first BLE device's name, which is how the fake transport
        // recognises the board.
        return new DeviceEntity("Board", FakeDeviceTransport.BLE_DEVICES.get(0).name,
                UUID.randomUUID());
    }

    /** Opens a test page as device details does. */
    private PeripheralTestingActivity start(String initialPage) throws InterruptedException {
        return start(new Intent(app, PeripheralTestingActivity.class)
                .putExtra("DEVICE_ENTITY", board())
                .putExtra("INITIAL_PAGE", initialPage)
                .putExtra("SHOW_BACK_BUTTON", true));
    }

    /** Starts the activity and grants the location permission its page asks for. */
    private PeripheralTestingActivity start(Intent intent) throws InterruptedException {
        PeripheralTestingActivity activity =
                Robolectric.buildActivity(PeripheralTestingActivity.class, intent).setup().get();
        // Grants the permissions on the shadow application, then passes the grant to the current
        // page with request code 123, as the system would.
        shadowOf(app).grantPermissions(LocationPermissionHelper.REQUIRED_PERMISSIONS);
        activity.pageStack.getCurrentPage().onRequestPermissionsResult(123,
                LocationPermissionHelper.REQUIRED_PERMISSIONS,
                new int[] {PackageManager.PERMISSION_GRANTED});
        // Past the permission step the current page is expected to be a ConnectedFragment; any
        // other page fails this cast.
        ConnectedFragment page = (ConnectedFragment) activity.pageStack.getCurrentPage();
        // Scanning and connecting run on the connection manager's own thread.
        assertTrue(Await.until(() -> page.viewModel.deviceLiveData.getValue() != null));
        // Lets the main-thread work posted after the connection run before the test touches views.
        idle(1);
        return activity;
    }

    /** Runs what is due on the main thread within the seconds. */
    private static void idle(int seconds) {
        // Runs every main-looper task due within that much simulated time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void cameraTestAsksTheBoardForAPictureAndShowsIt() throws Exception {
        PeripheralTestingActivity activity = start("CameraTesting");
        Button capture = activity.findViewById(R.id.capture_button);
        assertTrue(capture.isEnabled());

        capture.performClick();
        // The button is disabled from the click until a whole picture has arrived.
        assertFalse(capture.isEnabled());
        // The fake board answers without a picture; a board with a camera goes on to send one.
        idle(2);
        byte[] bytes = jpeg();
        // The fake transport's payload callback is the app's receive path, so calling it delivers
        // frames as if the board had sent them.
        PayloadCallback board =
                ((FakeDeviceTransport) ConnectionManager.instance.transport).payloadCallback;
        DiscoveredDevice device = ConnectionManager.instance.connectedDevice;
        // The response announces the total JPEG length and carries no bytes.
        board.onPayloadReceived(device,
                cameraFrame(CameraMessageType.GET_PICTURE_RESPONSE, bytes.length, null));
        // Integer division: for a length such as 601, the pieces are bytes 0-299 and 300-600, so
        // the second takes the odd byte.
        int half = bytes.length / 2;
        board.onPayloadReceived(device, cameraFrame(CameraMessageType.GET_PICTURE_PROGRESS, 0,
                Arrays.copyOfRange(bytes, 0, half)));
        // After the first piece fewer bytes than announced have arrived, so the picture is not
        // finished.
        assertFalse(capture.isEnabled());
        board.onPayloadReceived(device, cameraFrame(CameraMessageType.GET_PICTURE_PROGRESS, 0,
                Arrays.copyOfRange(bytes, half, bytes.length)));

        ImageView shown = activity.findViewById(R.id.picture_view);
        // A width of 8 matches the bitmap jpeg() compressed, so the two pieces were joined in
        // order and decoded.
        assertEquals(8, ((BitmapDrawable) shown.getDrawable()).getBitmap().getWidth());
        assertTrue(capture.isEnabled());
    }

    @Test
    public void aPieceRunningPastTheAnnouncedPictureIsDropped() throws Exception {
        PeripheralTestingActivity activity = start("CameraTesting");
        Button capture = activity.findViewById(R.id.capture_button);
        capture.performClick();
        byte[] bytes = jpeg();
        PayloadCallback board =
                ((FakeDeviceTransport) ConnectionManager.instance.transport).payloadCallback;
        DiscoveredDevice device = ConnectionManager.instance.connectedDevice;
        board.onPayloadReceived(device,
                cameraFrame(CameraMessageType.GET_PICTURE_RESPONSE, bytes.length, null));

        // Arrays.copyOf pads with one zero byte, making this piece one longer than the announced
        // size.
        board.onPayloadReceived(device, cameraFrame(CameraMessageType.GET_PICTURE_PROGRESS, 0,
                Arrays.copyOf(bytes, bytes.length + 1)));
        // The oversized piece is dropped and the capture stays pending.
        assertFalse(capture.isEnabled());
        // A correct full piece afterwards completes the picture, so the dropped piece added
        // nothing to the received count.
        board.onPayloadReceived(device,
                cameraFrame(CameraMessageType.GET_PICTURE_PROGRESS, 0, bytes));
        assertTrue(capture.isEnabled());
    }

    @Test
    public void aTestOpenedAloneEndsTheActivityOnBackOrNext() throws Exception {
        PeripheralTestingActivity activity = start("CameraTesting");
        activity.onBackPressed();
        assertTrue(activity.isFinishing());

        // Starts a new activity, since the first one is finishing.
        activity = start("CameraTesting");
        activity.findViewById(R.id.wizard_next_button).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void selectionListsTheKitsTestsTheBoardCanRunAndOpensThem() throws Exception {
        DeviceEntity device = board();
        // These flags decide which of the kit's tests the selection offers.
        device.hasCamera = true;
        device.hasDisplay = true;
        PeripheralTestingActivity activity = start(new Intent(app, PeripheralTestingActivity.class)
                .putExtra("DEVICE_ENTITY", device)
                .putExtra("KIT_INFO", new KitRepository(app).getKitInfo(1)));
        ViewGroup list = activity.findViewById(R.id.list_peripherals);
        ViewGroup rows = (ViewGroup) list.getChildAt(0);
        // The kit's Rainbow HAT test is left out: the board has none.
        assertEquals(2, rows.getChildCount());
        // The page's own header, and the back button labelled by its navigator.
        assertEquals(activity.getText(R.string.title_peripheral_selection).toString(),
                ((TextView) activity.findViewById(R.id.wizard_header_title)).getText().toString());
        TextView done = activity.findViewById(R.id.wizard_back_button);
        assertTrue(done.isShown());
        assertEquals(activity.getText(R.string.done).toString(), done.getText().toString());

        // The first row opens the camera test; Next returns to the selection instead of finishing,
        // because the test was entered from it.
        rows.getChildAt(0).performClick();
        assertTrue(activity.pageStack.getCurrentPage() instanceof CameraTestFragment);
        activity.findViewById(R.id.wizard_next_button).performClick();
        assertTrue(activity.pageStack.getCurrentPage() instanceof PeripheralSelectionFragment);
        // Gives the selection page a second to redraw its rows.
        idle(1);
        TextView cameraTitle = rows.getChildAt(0).findViewById(R.id.title);
        // A test that has been visited is drawn in the tested title colour.
        assertEquals(activity.getColor(R.color.peripheral_test_tested_title_text_color),
                cameraTitle.getCurrentTextColor());
        rows.getChildAt(0).performClick();
        // Back from a test opened from the selection also returns to it and leaves the activity
        // running.
        activity.onBackPressed();
        assertTrue(activity.pageStack.getCurrentPage() instanceof PeripheralSelectionFragment);
        assertFalse(activity.isFinishing());

        // Next on the selection page itself ends the activity.
        activity.findViewById(R.id.wizard_next_button).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void displayTestStartsOnTheBoardAndTheBoardStopsIt() throws Exception {
        PeripheralTestingActivity activity = start("DisplayTest");
        Button startButton = activity.findViewById(R.id.start_button);
        assertTrue(startButton.isEnabled());

        startButton.performClick();
        idle(1);
        // After the click and a second of looper time, the test is running on the board and the
        // button is disabled.
        assertFalse(startButton.isEnabled());
        // The fake board ends its test image after two seconds.
        idle(3);
        assertTrue(startButton.isEnabled());

        activity.findViewById(R.id.wizard_next_button).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rainbowHatTestRunsOnTheBoardUntilItsTimeIsUp() throws Exception {
        PeripheralTestingActivity activity = start("RainbowHatTest");
        Button startButton = activity.findViewById(R.id.action_button);
        assertTrue(startButton.isEnabled());

        startButton.performClick();
        // Two seconds after the click the run has started on the board.
        idle(2);
        assertFalse(startButton.isEnabled());
        // Nine more seconds, eleven since the click, are enough for the board to report the run
        // over.
        idle(9);
        assertTrue(startButton.isEnabled());
    }

    /** An 8x6 picture as a camera board sends it. */
    private static byte[] jpeg() {
        // Compresses a blank 8x6 ARGB bitmap at quality 90, so the size is whatever the encoder
        // produces.
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888)
                .compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        return jpeg.toByteArray();
    }

    /** A camera frame as a board sends it: a JPEG of the size, or a piece of its bytes. */
    private static DeviceFrame cameraFrame(CameraMessageType type, long size, byte[] chunk) {
        // Fills mutable messages field by field: count holds the message type number, second the
        // picture info, third the picture bytes.
        PictureResponse camera = create(PictureResponse.DEFAULT_INSTANCE);
        camera.count = type.getNumber();
        camera.second = create(PictureInfo.DEFAULT_INSTANCE);
        camera.second.count = ImageFormat.JPEG_FORMAT.getNumber();
        camera.second.size = size;
        camera.third = create(PictureData.DEFAULT_INSTANCE);
        // A null chunk becomes empty bytes, which the size-only response uses.
        camera.third.bytes = chunk == null ? ByteString.EMPTY : ByteString.copyFrom(chunk);
        Envelope envelope = create(Envelope.DEFAULT_INSTANCE);
        // The CAMERA frame type routes the envelope to the camera page.
        envelope.frameType = FrameType.CAMERA.getNumber();
        envelope.camera = camera;
        DeviceFrame frame = create(DeviceFrame.DEFAULT_INSTANCE);
        frame.envelope = envelope;
        return frame;
    }

    @SuppressWarnings("unchecked")
    private static <M extends ProtoMessage> M create(M defaultInstance) {
        // NEW_MUTABLE_INSTANCE yields a fresh mutable message of the default instance's type,
        // which the unchecked cast relies on.
        return (M) defaultInstance.dynamicMethod(BuildMethod.NEW_MUTABLE_INSTANCE);
    }
}

