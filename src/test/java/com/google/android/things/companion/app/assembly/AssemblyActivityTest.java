/*
 * Robolectric tests that walk AssemblyActivity's kit flow through its page stack. The user picks a
 * kit from the list, previews it, picks each part and presses through its steps, then goes through
 * the kit's additional step until SetupActivity starts. Another test sends the setup result back
 * to the activity, and one selects a kit whose id is set to 99. The helpers act as a user would:
 * click finds a shown row by its text, next presses the wizard's next button, and walkSteps
 * presses it until the step page gives way. Each helper drains the main looper so that page
 * changes have finished before the next check.
 */
package com.google.android.things.companion.app.assembly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.things.companion.R;
import com.google.android.things.companion.app.setup.FirstDeviceSetupCompleteActivity;
import com.google.android.things.companion.app.setup.SetupActivity;
import com.google.android.things.companion.kitapi.data.KitInfo;
import com.google.android.things.companion.kitapi.data.KitTypeInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AdditionalStepPreviewFragment;
import unnamed.AssemblyInstructionsFragment;
import unnamed.KitPreviewFragment;
import unnamed.KitRepository;
import unnamed.KitTypesListFragment;
import unnamed.PartsSelectionFragment;

/** A kit is picked, its parts and steps are walked, and setup starts with that kit. */
@RunWith(RobolectricTestRunner.class)
public class AssemblyActivityTest {
    /**
     * Every helper reads the screen through this field, so each test sets it first.
     */
    private AssemblyActivity activity;

    @Test
    public void pickedKitIsAssembledStepByStepThenSetUp() {
        activity = Robolectric.buildActivity(AssemblyActivity.class,
                AssemblyActivity.createIntent(RuntimeEnvironment.getApplication(), false))
                .setup().get();

        activity.findViewById(R.id.assembly_instructions).performClick();
        assertTrue(activity.pageStack.getCurrentPage() instanceof KitTypesListFragment);
        click("i.MX7D kit");
        assertTrue(activity.pageStack.getCurrentPage() instanceof KitPreviewFragment);
        next();

        // Back on a part's first step returns to the parts.
        click("Camera");
        // Back is pressed on the first step, before any next, to check that it leaves the part.
        activity.onBackPressed();
        assertTrue(activity.pageStack.getCurrentPage() instanceof PartsSelectionFragment);

        // Each of the three parts opens its steps; the last step's "completed" returns to the list.
        for (String part : new String[] {"Camera", "Display", "Rainbow HAT"}) {
            assertTrue(activity.pageStack.getCurrentPage() instanceof PartsSelectionFragment);
            click(part);
            walkSteps();
        }
        // Once the last part is done the next button reads as completed, and pressing it leaves
        // the parts list.
        assertEquals(activity.getText(R.string.next_step_completed), nextButton().getText());
        next();

        // The kit's one additional step: its preview, then its steps, then setup.
        assertTrue(activity.pageStack.getCurrentPage() instanceof AdditionalStepPreviewFragment);
        next();
        walkSteps();

        // walkSteps stops on peekNextStartedActivity without taking the intent, so the intent is
        // still queued here.
        Intent setup = shadowOf(activity).getNextStartedActivity();
        assertEquals(SetupActivity.class.getName(), setup.getComponent().getClassName());
        KitInfo kit = setup.getParcelableExtra("KIT_INFO");
        assertEquals(1, kit.getId());
    }

    @Test
    public void confirmedAssemblyStartsSetupWhoseSuccessEndsTheFlowOnce() {
        activity = Robolectric.setupActivity(AssemblyActivity.class);
        activity.findViewById(R.id.start_companion_app_setup).performClick();
        activity.findViewById(R.id.device_assembly_launch_assembly).performClick();
        Intent setup = shadowOf(activity).getNextStartedActivity();
        assertEquals(SetupActivity.class.getName(), setup.getComponent().getClassName());

        // A cancelled setup leaves the user here; a done one shows the first-setup dialog.
        shadowOf(activity).receiveResult(setup, Activity.RESULT_CANCELED, null);
        assertFalse(activity.isFinishing());
        shadowOf(activity).receiveResult(setup, Activity.RESULT_OK, null);
        assertEquals(FirstDeviceSetupCompleteActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void kitTheCatalogueLacksGoesStraightToSetup() {
        activity = Robolectric.setupActivity(AssemblyActivity.class);
        // A kit from the repository is given id 99, which the test treats as absent from the
        // catalogue, and is passed straight to onKitSelected without going through the list.
        KitTypeInfo unknown = new KitRepository(activity).getKitTypes().get(0);
        unknown.id = 99;
        activity.onKitSelected(unknown);
        next();
        assertEquals(SetupActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** Presses next through the steps until the part is done. */
    private void walkSteps() {
        assertTrue(activity.pageStack.getCurrentPage() instanceof AssemblyInstructionsFragment);
        AssemblyInstructionsFragment page =
                (AssemblyInstructionsFragment) activity.pageStack.getCurrentPage();
        // The loop ends when the current page is no longer this step page, as when the part is
        // done, or when an activity has started, as when the last step launches setup.
        for (int step = 0; activity.pageStack.getCurrentPage() == page
                && shadowOf(activity).peekNextStartedActivity() == null; step++) {
            // A page that never advances fails after five presses instead of looping forever.
            assertTrue("stuck on a step", step < 5);
            assertTrue(nextButton().isEnabled());
            // From the second step on, the back button is labelled; the header never is.
            CharSequence previous = activity.getText(R.string.previous_instruction_step);
            TextView back = activity.findViewById(R.id.wizard_back_button);
            // The back button shows only from the second step on.
            assertEquals(step > 0, back.isShown());
            assertTrue(step == 0 || previous.equals(back.getText()));
            assertFalse(previous.equals(((TextView) activity.findViewById(
                    R.id.wizard_header_title)).getText()));
            next();
        }
    }

    private TextView nextButton() {
        return activity.findViewById(R.id.wizard_next_button);
    }

    private void next() {
        nextButton().performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the list row that shows the text. */
    private void click(String text) {
        // Idling first lets pending page changes draw their rows before the search.
        shadowOf(Looper.getMainLooper()).idle();
        View view = find(activity.getWindow().getDecorView(), text);
        // The matched label usually has no listener of its own, so the search climbs to the row
        // that has one. If find returned null, this fails the test.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View view, String text) {
        // isShown is true only when the view and all its ancestors are visible, so rows of hidden
        // pages are skipped. contentEquals compares the characters of any CharSequence, styled
        // text included.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())
                && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            // Children are searched depth-first in order, so the first shown match in layout order
            // wins.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
