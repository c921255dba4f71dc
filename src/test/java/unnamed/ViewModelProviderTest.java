/*
 * Checks that ViewModel.of(owner).get(class) returns the same model for the same activity or
 * fragment, and calls onCleared when the owner goes away: an activity when it is finished and
 * destroyed, a fragment when it is removed. Model records the onCleared call in its cleared flag.
 */
package unnamed;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The view models an activity gets from ViewModel. */
@RunWith(RobolectricTestRunner.class)
public class ViewModelProviderTest {

    @Test
    public void activityKeepsOneModelPerClassUntilItFinishes() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        Model model = ViewModel.of(controller.get()).get(Model.class);
        // Running the looper between the two lookups shows the model is still held after posted
        // work.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(model, ViewModel.of(controller.get()).get(Model.class));

        // The activity is finished before destroy. This is the path on which the test expects the
        // model to be cleared.
        controller.get().finish();
        controller.pause().stop().destroy();
        assertTrue(model.cleared);
    }

    @Test
    public void fragmentModelIsClearedWhenTheFragmentIsRemoved() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Fragment fragment = new Fragment();
        // commitNow attaches the fragment synchronously, before ViewModel.of uses it.
        activity.getFragmentManager().beginTransaction().add(fragment, "screen").commitNow();
        Model model = ViewModel.of(fragment).get(Model.class);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(model, ViewModel.of(fragment).get(Model.class));

        // The removal also uses commitNow, so clearing has already happened when the assertion
        // runs, with no looper idling.
        activity.getFragmentManager().beginTransaction().remove(fragment).commitNow();
        assertTrue(model.cleared);
    }

    public static class Model extends ViewModel {
        /**
         * Set by onCleared, and read by the tests to see that clearing took place.
         */
        boolean cleared;

        @Override
        protected void onCleared() {
            cleared = true;
        }
    }
}
