/*
 * Walks a sample app's detail screen against the fake board. The test opens
 * SampleAppDetailActivity with the sample's bytes and a device entity in its bundle, grants the
 * location permissions so the page starts scanning, and waits until the view model holds a device.
 * It then clicks the run/stop button twice, checking the label each time, and finally taps the app
 * image and builds the image viewer from the intent the activity started. Between steps,
 * main-looper time is advanced because the screen's updates are posted there.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.Button;
import android.widget.ImageView;

import com.google.android.things.companion.app.playground.SampleAppDetailActivity;
import com.google.android.things.companion.app.widget.ImageViewerActivity;

import java.time.Duration;
import java.util.UUID;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A sample app's details, run on the app's fake board, and its picture in the image viewer. */
@RunWith(RobolectricTestRunner.class)
public class SampleAppDetailActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void useFakeBoard() {
        // This runs before the activity is built, so the screen sees fake devices enabled from the
        // start. commit writes the value synchronously.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean("enable_fake_devices", true).commit();
    }

    @Test
    public void runsTheSampleOnTheBoardStopsItAndOpensItsPicture() throws Exception {
        // The first sample of the i.MX7D kit, opened as the playground opens it.
        AppInfo sample = KitSelectionPageFactory.loadSampleAppsMetadata(app, 1).apps.get(0);
        Bundle bundle = new Bundle();
        bundle.putByteArray("KEY_APPLICATION", sample.toByteArray());
        // The entity uses the name of the first fake BLE device, which the scan can then find.
        bundle.putParcelable("KEY_DEVICE_ENTITY", new DeviceEntity("Board",
                FakeDeviceTransport.BLE_DEVICES.get(0).name, UUID.randomUUID()));
        SampleAppDetailActivity activity = Robolectric.buildActivity(SampleAppDetailActivity.class,
                new Intent(app, SampleAppDetailActivity.class).putExtra("KEY_BUNDLE", bundle))
                .setup().get();
        SampleDetailFragment page = (SampleDetailFragment) activity.pageStack.getCurrentPage();
        // The permissions are granted on the shadow before the result callback, so any check the
        // page makes while handling the result passes.
        shadowOf(app).grantPermissions(LocationPermissionHelper.REQUIRED_PERMISSIONS);
        page.onRequestPermissionsResult(123, LocationPermissionHelper.REQUIRED_PERMISSIONS,
                new int[] {PackageManager.PERMISSION_GRANTED});
        // Scanning and connecting run on the connection manager's own thread.
        assertTrue(Await.until(() -> page.viewModel.deviceLiveData.getValue() != null));
        // Two seconds of main-looper time lets posted and delayed updates reach the button.
        idle(Duration.ofSeconds(2));
        Button runStop = activity.findViewById(R.id.button_run_stop);
        assertTrue(runStop.isEnabled());
        assertEquals(activity.getString(R.string.run), runStop.getText().toString());

        // Each click flips the label between run and stop once the looper has run.
        runStop.performClick();
        idle(Duration.ofSeconds(2));
        assertEquals(activity.getString(R.string.stop), runStop.getText().toString());
        runStop.performClick();
        idle(Duration.ofSeconds(2));
        assertEquals(activity.getString(R.string.run), runStop.getText().toString());

        activity.findViewById(R.id.app_image).performClick();
        // The tap starts the viewer through the application, and its recorded intent is then used
        // to build the viewer activity.
        Intent viewer = shadowOf(app).getNextStartedActivity();
        ImageViewerActivity shown = Robolectric.buildActivity(ImageViewerActivity.class, viewer)
                .setup().get();
        ImageView image = shown.findViewById(R.id.image_viewer_image);
        // getCreatedFromResId shows the shown drawable was built from the placeholder resource.
        assertEquals(R.drawable.illustration_placeholder,
                shadowOf(image.getDrawable()).getCreatedFromResId());
    }

    /**
     * Advances the main looper's clock by the given time and runs the tasks posted for any moment
     * up to then.
     */
    private static void idle(Duration time) {
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }
}
