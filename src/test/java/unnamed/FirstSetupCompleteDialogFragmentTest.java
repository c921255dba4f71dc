/*
 * Checks that FirstSetupCompleteDialogFragment.showIfNeeded starts the first-setup-complete
 * activity on its first call, that this activity shows its dialog once it is set up and the main
 * looper has idled, and that a second call on the same host starts nothing. The second assertion
 * depends on the first call having recorded that the dialog was shown.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.google.android.things.companion.app.setup.FirstDeviceSetupCompleteActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** After the first device is set up the success dialog comes once, never again. */
@RunWith(RobolectricTestRunner.class)
public class FirstSetupCompleteDialogFragmentTest {

    @Test
    public void dialogIsShownOnlyAfterTheFirstSetup() {
        // The assembly screen asks once its setup has come back done.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        FirstSetupCompleteDialogFragment.showIfNeeded(host);
        // getNextStartedActivity takes the intent off the queue, so the null at the end means the
        // second call started no new activity.
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(FirstDeviceSetupCompleteActivity.class.getName(),
                started.getComponent().getClassName());
        // The activity is built from the very intent the host started.
        Robolectric.buildActivity(FirstDeviceSetupCompleteActivity.class, started).setup();
        // Idling runs the posted work that brings the dialog up.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        FirstSetupCompleteDialogFragment.showIfNeeded(host);
        assertNull(shadowOf(host).getNextStartedActivity());
    }
}
