package unnamed;

import android.app.Activity;
import android.content.Context;

/**
 * A page of a wizard activity ({@link BaseWelcomeActivity}). When the page becomes the current
 * one, the wizard hands it the {@link WizardPageBuilder} in {@link #configurePage} to set up the
 * bars; the page keeps its navigator in {@link #navigator} to change them later and to move the
 * wizard on.
 * The hooks return true when the page handled a press itself.
 */
public abstract class WizardPage extends Screen implements ToolkitScreen {
    /** The wizard's builder; null while the page is hosted outside a wizard. */
    public WizardPageBuilder navigator;

    @Override
    public void onAttach(Context context) {
        Activity activity = getActivity();
        navigator = activity instanceof BaseWelcomeActivity
                ? ((BaseWelcomeActivity) activity).pageBuilder.navigator : null;
        super.onAttach(context);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Started means shown: the view exists, so the page can read it while it configures.
        if (getActivity() instanceof BaseWelcomeActivity) {
            ((BaseWelcomeActivity) getActivity()).onPageStarted(this);
        }
    }

    /** Sets up the toolbar, header and buttons for this page. */
    public void configurePage(WizardPageBuilder builder) {
    }

    /**
     * The primary (next) button. A page without next handling of its own is done with it, and is
     * left the way its back press leaves it.
     */
    public boolean onNextPressed() {
        return onBackPressed();
    }

    /** The secondary (back or skip) button and the system back key. */
    public boolean onBackPressed() {
        return false;
    }

    /** The toolbar's close button. */
    public boolean onClosePressed() {
        return false;
    }

    /** Pages without an analytics name are not logged. */
    @Override
    public String getScreenName() {
        return null;
    }
}
