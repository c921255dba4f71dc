/*
 * Runs a small wizard, PreviewWizard, to check BaseWelcomeActivity's page handling. The first page
 * comes from createInitialPage and shares the builder's navigator, the next button takes the
 * page's label, and a next click reaches onStepAdvanced, which shows a status page. The back test
 * walks that stack in reverse until the activity finishes. step builds the preview's
 * KitInstructionInfo by writing fields into a Parcel and reading it back through the class's
 * CREATOR.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.view.View;
import android.widget.Button;

import com.google.android.things.companion.kitapi.data.KitInstructionInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A wizard page gets the builder, labels the next button, and next moves the wizard on. */
@RunWith(RobolectricTestRunner.class)
public class BaseWelcomeActivityTest {

    @Test
    public void nextOnAStepPreviewAdvancesToTheNextPage() {
        PreviewWizard activity = Robolectric.setupActivity(PreviewWizard.class);
        WizardPage preview = activity.pageStack.getCurrentPage();
        assertTrue(preview instanceof AdditionalStepPreviewFragment);
        // The page must hold the very navigator instance the builder has, not a copy.
        assertSame(activity.pageBuilder.navigator, preview.navigator);

        Button next = activity.findViewById(R.id.wizard_next_button);
        assertEquals(View.VISIBLE, next.getVisibility());
        assertEquals(activity.getText(R.string.step_preview_assemble), next.getText());
        next.performClick();

        assertEquals("Assembled", activity.pageStack.getCurrentPageKey());
        assertTrue(activity.pageStack.getCurrentPage() instanceof StatusFragment);
        // The status page offers no next label of its own, so the default one is back.
        assertEquals(activity.getText(R.string.next), next.getText());
    }

    @Test
    public void backReturnsToThePreviousPageThenLeavesFromTheFirst() {
        PreviewWizard activity = Robolectric.setupActivity(PreviewWizard.class);
        activity.findViewById(R.id.wizard_next_button).performClick();

        // The first back pops the status page and returns to the preview without finishing.
        activity.onBackPressed();
        assertTrue(activity.pageStack.getCurrentPage() instanceof AdditionalStepPreviewFragment);
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        // Back on the first page finishes the activity instead of popping a page.
        assertTrue(activity.isFinishing());
    }

    /** Like assembly: a step's preview first, and next goes on to the following page. */
    public static class PreviewWizard extends BaseWelcomeActivity {
        @Override
        protected WizardPageFactory createInitialPage() {
            return new AdditionalStepPageFactory(step("Fit the board"));
        }

        @Override
        public void onStepAdvanced() {
            showPage(new StatusPageFactory("Assembled", "Done", null, "assembled", false));
        }
    }

    private static KitInstructionInfo step(String title) {
        Parcel parcel = Parcel.obtain();
        // Five strings then an int, in the order CREATOR reads them: the title twice, an empty
        // string and two nulls, which writeString accepts.
        for (String text : new String[] {title, title, "", null, null}) {
            parcel.writeString(text);
        }
        parcel.writeInt(-1);
        // The position is reset to 0 so that createFromParcel reads from the start; the parcel is
        // recycled once the object is built.
        parcel.setDataPosition(0);
        KitInstructionInfo step = KitInstructionInfo.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return step;
    }
}
