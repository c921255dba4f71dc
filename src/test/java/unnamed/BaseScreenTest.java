/*
 * Checks that BaseScreen forwards the fragment lifecycle to its screen callbacks in order. Two
 * Page instances are added to a plain FragmentActivity, one with no container and one into the
 * content view, and executePendingTransactions runs both commits at once. Page records each
 * callback's name in calls. After the controller pauses, stops and destroys the activity, the
 * shown page's list must equal the expected sequence, and its lifecycle state must have gone from
 * RESUMED to DESTROYED.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** A page that overrides only the screen callbacks still gets every call. */
@RunWith(RobolectricTestRunner.class)
public class BaseScreenTest {

    @Test
    public void screenCallbacksRunInLifecycleOrder() {
        // setup() brings the activity to resumed, so fragments added afterwards catch up through
        // every state up to resume.
        ActivityController<FragmentActivity> controller =
                Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = controller.get();
        Page headless = new Page();
        Page shown = new Page();
        // Added by tag with no container, this page gets no view; it is only used to check
        // retainInstance.
        activity.getSupportFragmentManager().beginTransaction().add(headless, "headless").commit();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, shown).commit();
        // Runs both commits now instead of on a later looper pass, so the checks below see the
        // fragments attached.
        activity.getSupportFragmentManager().executePendingTransactions();

        // retainInstance set in onCreateScreen keeps the instance over a configuration change.
        assertTrue(headless.getRetainInstance());
        // rootView must already be set when onScreenViewCreated runs, and it must be the view the
        // page returned.
        assertSame(shown.rootView, shown.viewSeenInViewCreated);
        assertEquals(LifecycleState.RESUMED, shown.getLifecycle().getCurrentState());

        controller.pause().stop().destroy();
        // Page has no stop callback, so stop is absent from the list; pause must still come before
        // destroy.
        assertEquals(Arrays.asList("create", "view", "viewCreated", "activityCreated", "resume",
                "pause", "destroy"), shown.calls);
        assertEquals(LifecycleState.DESTROYED, shown.getLifecycle().getCurrentState());
    }

    public static class Page extends BaseScreen {
        final List<String> calls = new ArrayList<>();
        View viewSeenInViewCreated;

        @Override
        public void onCreateScreen(Bundle savedInstanceState) {
            calls.add("create");
            // The field is set rather than calling setRetainInstance; the assertion on headless
            // shows that BaseScreen applies it.
            retainInstance = true;
        }

        @Override
        public View onCreateScreenView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            calls.add("view");
            return new FrameLayout(getContext());
        }

        @Override
        public void onScreenViewCreated(View view, Bundle savedInstanceState) {
            calls.add("viewCreated");
            viewSeenInViewCreated = rootView;
        }

        @Override
        public void onScreenActivityCreated(Bundle savedInstanceState) {
            calls.add("activityCreated");
        }

        @Override
        public void onResumeScreen() {
            calls.add("resume");
        }

        @Override
        public void onPauseScreen() {
            calls.add("pause");
        }

        @Override
        public void onDestroyScreen() {
            calls.add("destroy");
        }
    }
}
