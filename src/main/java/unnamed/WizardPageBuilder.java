package unnamed;

import android.app.ActionBar;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/**
 * What a wizard page sets up in its activity: the header over the page (title and step
 * progress), the button bar under it (a secondary back or skip button and a primary next
 * button), the toolbar, and the moves of the wizard. The pages call each setting under several
 * names; each group of names below is one setting. The wizard puts the header and buttons back to
 * their defaults before each page configures them. A page's {@link WizardPage#navigator} is a
 * second builder over the same settings whose title calls label the back button instead.
 */
public final class WizardPageBuilder {
    private final BaseWelcomeActivity activity;
    /** The builder whose settings this one changes: itself, or the one a navigator was made from. */
    private final WizardPageBuilder wizard;
    /** The navigator of this builder's pages. */
    final WizardPageBuilder navigator;
    private final Header header = new Header();
    private final ButtonBar buttonBar = new ButtonBar();
    private final ToolbarController toolbar = new ToolbarController();

    private int nextText;
    private boolean nextVisible;
    private boolean nextEnabled;
    /** A colour or a button style. */
    private int nextLook;
    private int nextError;
    /** Whether a press the page leaves unhandled moves the wizard on. */
    boolean nextAdvances;
    private int backText;
    private boolean backVisible;
    private int backLook;
    private boolean backTitleVisible;
    private boolean headerVisible;
    private int headerTitle;
    private boolean headerTitleVisible;
    private int headerImage;
    private CharSequence progress;
    private boolean progressVisible;

    WizardPageBuilder(BaseWelcomeActivity activity) {
        this.activity = activity;
        wizard = this;
        navigator = new WizardPageBuilder(this);
        defaults();
    }

    private WizardPageBuilder(WizardPageBuilder wizard) {
        activity = wizard.activity;
        this.wizard = wizard;
        navigator = this;
    }

    /** Puts the header and buttons back to their defaults before a page configures them. */
    void reset() {
        defaults();
        apply();
    }

    /** Next shown, back hidden until a page asks for it, an empty header. */
    private void defaults() {
        nextText = R.string.next;
        nextVisible = true;
        nextEnabled = true;
        nextLook = R.style.DeaconWizardPage_Toolbar_Colored;
        nextError = 0;
        nextAdvances = true;
        backText = R.string.common_action_back;
        backVisible = false;
        backLook = R.style.DeaconWizardPage_Toolbar;
        backTitleVisible = true;
        headerVisible = true;
        headerTitle = 0;
        headerTitleVisible = true;
        headerImage = 0;
        progress = null;
        progressVisible = true;
    }

    // Navigation.

    public void showPage(WizardPageFactory factory) {
        activity.showPage(factory);
    }

    /** Back to the previous page; leaves the wizard from its first page. */
    public void goBack() {
        activity.goBack();
    }

    /** A page that is done hands back to the page it came from. */
    public void complete() {
        goBack();
    }

    /** The flow is over. */
    public void finish() {
        activity.onFlowFinished();
    }

    /** Leaves the wizard with the result code. */
    public void finish(int resultCode) {
        activity.setResult(resultCode);
        activity.finish();
    }

    /** The user leaves the wizard. */
    public void exit() {
        activity.onUserExit();
    }

    // The primary (next) button; a text of 0 hides it.

    public void setNextButtonText(int textId) {
        wizard.nextText = textId;
        wizard.apply();
    }

    public void setNextButtonVisible(boolean visible) {
        wizard.nextVisible = visible;
        wizard.apply();
    }

    public void setNextEnabled(boolean enabled) {
        wizard.nextEnabled = enabled;
        wizard.apply();
    }

    /** A colour resource fills the button; a style resource gives its text colour and background. */
    public void setNextStyle(int colorOrStyleId) {
        wizard.nextLook = colorOrStyleId;
        wizard.apply();
    }

    public void setNextButtonHighlighted(boolean highlighted) {
        setNextStyle(highlighted
                ? R.style.DeaconWizardPage_Toolbar_Colored : R.style.DeaconWizardPage_Toolbar);
    }

    /** Marks the next button with the error text, or clears it with 0. */
    public void setErrorRes(int textId) {
        wizard.nextError = textId;
        wizard.apply();
    }

    public void setPrimaryButtonAdvances(boolean advances) {
        wizard.nextAdvances = advances;
    }

    // The secondary (back or skip) button; a text of 0 hides it.

    public void setBackButtonText(int textId) {
        wizard.backText = textId;
        wizard.apply();
    }

    public void setBackButtonVisible(boolean visible) {
        wizard.backVisible = visible;
        wizard.apply();
    }

    /** A skippable page offers the secondary button. */
    public void setSkippable(boolean skippable) {
        setBackButtonVisible(skippable);
    }

    public void setBackButtonHighlighted(boolean highlighted) {
        wizard.backLook = highlighted
                ? R.style.DeaconWizardPage_Toolbar_Colored : R.style.DeaconWizardPage_Toolbar;
        wizard.apply();
    }

    // The button bar.

    public void setButtonBarVisible(boolean visible) {
        activity.findViewById(R.id.wizard_button_bar)
                .setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public ButtonBar getNavigation() {
        return buttonBar;
    }

    // The header over the page; a title of 0 leaves it without one.

    public Header getHeader() {
        return wizard.header;
    }

    /** The header's title; through a navigator, the back button's label. */
    public void setTitle(int textId) {
        if (wizard == this) {
            header.setTitle(textId);
        } else {
            setBackButtonText(textId);
        }
    }

    public void setHeaderTitle(int textId) {
        wizard.header.setTitle(textId);
    }

    public void setTitleVisible(boolean visible) {
        if (wizard == this) {
            header.setTitleVisible(visible);
        } else {
            wizard.backTitleVisible = visible;
            wizard.apply();
        }
    }

    /** An image beside the header's title, or none with 0. */
    public void setImage(int drawableId) {
        wizard.headerImage = drawableId;
        wizard.apply();
    }

    /** Shows "current/total" in the header. */
    public void setProgress(int current, int total) {
        wizard.progress = current + "/" + total;
        wizard.apply();
    }

    public void setStep(int step) {
        wizard.progress = String.valueOf(step);
        wizard.apply();
    }

    /** An expandable page takes the header's room as well. */
    public void setExpandable(boolean expandable) {
        wizard.header.setVisible(!expandable);
    }

    // The toolbar.

    public ToolbarController getToolbar() {
        return wizard.toolbar;
    }

    public void setAppBarVisible(boolean visible) {
        activity.findViewById(R.id.toolbar).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Puts the settings on the views; nothing to do before the activity has its layout. */
    private void apply() {
        Button next = activity.findViewById(R.id.wizard_next_button);
        if (next == null) {
            return;
        }
        applyButton(next, nextText, nextVisible, nextLook);
        next.setEnabled(nextEnabled);
        next.setError(nextError == 0 ? null : activity.getText(nextError));
        applyButton(activity.findViewById(R.id.wizard_back_button), backText,
                backVisible && backTitleVisible, backLook);

        TextView title = activity.findViewById(R.id.wizard_header_title);
        boolean titleShown = headerTitleVisible && headerTitle != 0;
        title.setText(headerTitle == 0 ? null : activity.getText(headerTitle));
        title.setCompoundDrawablesRelativeWithIntrinsicBounds(headerImage, 0, 0, 0);
        title.setVisibility(titleShown ? View.VISIBLE : View.INVISIBLE);
        TextView progressView = activity.findViewById(R.id.wizard_header_progress);
        boolean progressShown = progressVisible && progress != null;
        progressView.setText(progress);
        progressView.setVisibility(progressShown ? View.VISIBLE : View.GONE);
        activity.findViewById(R.id.wizard_header).setVisibility(
                headerVisible && (titleShown || progressShown) ? View.VISIBLE : View.GONE);
    }

    private void applyButton(Button button, int textId, boolean visible, int look) {
        if (textId != 0) {
            button.setText(textId);
        }
        button.setVisibility(visible && textId != 0 ? View.VISIBLE : View.GONE);
        if ("style".equals(activity.getResources().getResourceTypeName(look))) {
            // Sorted by attribute id, as obtainStyledAttributes requires.
            TypedArray style = activity.obtainStyledAttributes(look,
                    new int[] {android.R.attr.textColor, android.R.attr.background});
            button.setTextColor(style.getColorStateList(0));
            button.setBackground(style.getDrawable(1));
            style.recycle();
            button.setBackgroundTintList(null);
        } else {
            button.setTextColor(Color.WHITE);
            button.setBackgroundColor(activity.getColor(look));
            button.setBackgroundTintList(null);
        }
    }

    /** The header over the page. */
    public final class Header {
        public void setVisible(boolean visible) {
            headerVisible = visible;
            apply();
        }

        public void setTitle(int textId) {
            headerTitle = textId;
            apply();
        }

        public void setTitleVisible(boolean visible) {
            headerTitleVisible = visible;
            apply();
        }

        public void setProgressVisible(boolean visible) {
            progressVisible = visible;
            apply();
        }
    }

    /** The bar with the back and next buttons. */
    public final class ButtonBar {
        public void setVisible(boolean visible) {
            setButtonBarVisible(visible);
        }
    }

    /**
     * The activity's toolbar: its title, and its navigation button, which is the up arrow or,
     * while {@link #setCloseVisible} is on, a close button.
     */
    public final class ToolbarController implements IToolbar {
        /** Read by the activity to tell a close press from an up press. */
        boolean closeVisible;

        @Override
        public void setHomeVisible(boolean visible) {
            ActionBar bar = activity.getActionBar();
            if (bar != null) {
                bar.setDisplayHomeAsUpEnabled(visible);
            }
        }

        @Override
        public void setHomeAsUpEnabled(boolean enabled) {
            setHomeVisible(enabled);
        }

        public ToolbarController setBackVisible(boolean visible) {
            setHomeVisible(visible);
            return this;
        }

        public ToolbarController setCloseVisible(boolean visible) {
            ActionBar bar = activity.getActionBar();
            if (bar != null && (visible || closeVisible)) {
                bar.setHomeAsUpIndicator(visible ? android.R.drawable.ic_menu_close_clear_cancel : 0);
                bar.setDisplayHomeAsUpEnabled(visible);
            }
            closeVisible = visible;
            return this;
        }

        public void setTitle(CharSequence title) {
            ActionBar bar = activity.getActionBar();
            if (bar != null) {
                bar.setTitle(title);
            }
        }

        public void setTitle(int textId) {
            setTitle(activity.getText(textId));
        }
    }
}
