/*
 * Runs a multi-page flow in one activity: NavigationController keeps the page stack in
 * R.id.wizard_container, and pages report through onPageStarted so the top page can set the
 * header, toolbar and next button through the shared pageBuilder. Button and key presses go to the
 * current page first, and only presses it leaves unhandled reach the overridable hooks. The
 * toolbar action's text and enabled state are held in fields and become a menu item each time the
 * options menu is rebuilt.
 */
package unnamed;

import android.app.ActionBar;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

/**
 * A wizard: a toolbar, a header, the current page and a bar with back and next buttons
 * (R.layout.activity_wizard). The pages are kept on the fragments' back stack under their
 * factories' keys; the first one comes from {@link #createInitialPage()}. Each page that becomes
 * current configures the bars through {@link #pageBuilder}. A press the page leaves unhandled goes
 * to the hooks: next to {@link #onStepAdvanced()}, the back button to {@link #onStepSkipped()}, the
 * back key and up to the previous page, the close button to {@link #onUserExit()}, and the
 * toolbar's action to {@link #onRetry()}.
 */
public abstract class BaseWelcomeActivity extends ToolkitScreenActivity
        implements NavigationOwner, ScreenChangeListener {
    /**
     * Menu.FIRST keeps this item's id apart from android.R.id.home, which onOptionsItemSelected
     * checks next.
     */
    private static final int ACTION_ITEM_ID = Menu.FIRST;

    /** A field, so pages restored during super.onCreate find it when they attach. */
    public final WizardPageBuilder pageBuilder = new WizardPageBuilder(this);
    public NavigationController pageStack;

    private int actionText;
    private boolean actionEnabled = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wizard);
        setSupportActionBar(findViewById(R.id.toolbar));
        // Pages restored during super.onCreate may already have written to the builder; it is
        // cleared here and filled again when the current page starts.
        pageBuilder.reset();
        findViewById(R.id.wizard_next_button).setOnClickListener(view -> onNextClicked());
        findViewById(R.id.wizard_back_button).setOnClickListener(view -> onSkipClicked());
        FragmentManager fragments = getSupportFragmentManager();
        // Recreated with its pages: the restored back stack stays and no first page is made.
        WizardPageFactory initialPage =
                fragments.getBackStackEntryCount() > 0 ? null : createInitialPage();
        pageStack = new NavigationController(this, fragments, this, R.id.wizard_container,
                initialPage);
    }

    /** The first page; null leaves the wizard empty. */
    protected abstract WizardPageFactory createInitialPage();

    /** Shows the page on top of the current one. */
    public void showPage(WizardPageFactory factory) {
        pageStack.show(factory);
    }

    /** Goes back to the page with the factory's key if it is on the stack, else starts over with it. */
    public void resetToPage(WizardPageFactory factory) {
        // Flushing pending transactions at once lets a caller reach the new current page as soon
        // as this returns.
        pageStack.navigate(factory, false);
        getSupportFragmentManager().executePendingTransactions();
    }

    /** Shows the page in place of the current one. */
    public void replacePage(WizardPageFactory factory) {
        // The current page is popped before the new one is shown, so the replaced page does not
        // stay on the stack under it.
        getSupportFragmentManager().popBackStack();
        pageStack.show(factory);
    }

    /** Back to the previous page, or out of the wizard from the first one. */
    public void goBack() {
        // Transactions are flushed only when goBack succeeds, so getCurrentPage already returns
        // the previous page when this method returns.
        if (pageStack.goBack()) {
            getSupportFragmentManager().executePendingTransactions();
        } else {
            onUserExit();
        }
    }

    /** A new page is on top: it is made at once, so callers can reach it as the current page. */
    @Override
    public void onScreenChanged() {
        getSupportFragmentManager().executePendingTransactions();
    }

    @Override
    public void onBackStackEmpty() {
        onUserExit();
    }

    /** Called by each page as it starts; the current page configures the bars. */
    void onPageStarted(WizardPage page) {
        // Every page calls this as it starts, including pages that are not on top; only the
        // current page may configure the bars, and nothing happens before onCreate has made
        // pageStack.
        if (pageStack == null || page != pageStack.getCurrentPage()) {
            return;
        }
        // Reset first, so a setting from the previous page does not carry over to a page that
        // leaves it untouched.
        pageBuilder.reset();
        page.configurePage(pageBuilder);
        updateToolbar();
    }

    /** Sets the toolbar for the current page; called after each page has configured itself. */
    public void updateToolbar() {
    }

    private void onNextClicked() {
        WizardPage page = pageStack.getCurrentPage();
        // The page gets the first say; true from onNextPressed means the page handled the press.
        if (page != null && page.onNextPressed()) {
            return;
        }
        // nextAdvances comes from the current page's configuration, so a page can make the next
        // button do nothing.
        if (pageBuilder.nextAdvances) {
            onStepAdvanced();
        }
    }

    private void onSkipClicked() {
        WizardPage page = pageStack.getCurrentPage();
        // With no page, or with a page that lets the press through, the back button counts as a
        // skip.
        if (page == null || !page.onBackPressed()) {
            onStepSkipped();
        }
    }

    @Override
    public void onBackPressed() {
        WizardPage page = pageStack.getCurrentPage();
        // The back key goes to the page first, then to goBack, which leaves the flow when the
        // first page is showing.
        if (page == null || !page.onBackPressed()) {
            goBack();
        }
    }

    /** The next button was pressed and the page did not handle it. */
    public void onStepAdvanced() {
    }

    /** The back (skip) button was pressed and the page did not handle it. */
    public void onStepSkipped() {
        goBack();
    }

    /** The flow is done. */
    public void onFlowFinished() {
        finish();
    }

    /** The user leaves the wizard. */
    public void onUserExit() {
        finish();
    }

    /**
     * The toolbar's action was pressed. An activity that does not handle it shows it as a way
     * out of the wizard.
     */
    public void onRetry() {
        onUserExit();
    }

    /** The toolbar's title; 0 clears it. */
    public void setToolbarTitle(int textId) {
        ActionBar bar = getActionBar();
        if (bar != null) {
            // Null clears the title, because 0 is not a valid resource id for getText.
            bar.setTitle(textId == 0 ? null : getText(textId));
        }
    }

    public void setUpButtonShown(boolean shown) {
        pageBuilder.getToolbar().setHomeAsUpEnabled(shown);
    }

    /** The toolbar's action; 0 removes it. */
    public void setActionText(int textId) {
        actionText = textId;
        // Rebuilds the menu, which calls onCreateOptionsMenu again with the new values.
        invalidateOptionsMenu();
    }

    public void setActionEnabled(boolean enabled) {
        actionEnabled = enabled;
        invalidateOptionsMenu();
    }

    /** Offers the retry action, or removes it. */
    public void setRetryEnabled(boolean enabled) {
        // For example, true gives an enabled R.string.retry item, while false sets the text to 0
        // and so removes the item.
        setActionText(enabled ? R.string.retry : 0);
        setActionEnabled(enabled);
    }

    /** Shows the error text over the current page. */
    public void showError(int textId) {
        // Makes the header and its title visible before setting the text, so the error shows even
        // on a page that hid them.
        pageBuilder.getHeader().setVisible(true);
        pageBuilder.getHeader().setTitleVisible(true);
        pageBuilder.getHeader().setTitle(textId);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (actionText != 0) {
            menu.add(Menu.NONE, ACTION_ITEM_ID, Menu.NONE, actionText)
                    .setEnabled(actionEnabled)
                    .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == ACTION_ITEM_ID) {
            onRetry();
            return true;
        }
        if (item.getItemId() == android.R.id.home) {
            // When the toolbar shows a close icon, up means close: the page may handle it, or else
            // the user exits. Without the icon, up acts as the back key.
            if (pageBuilder.getToolbar().closeVisible) {
                WizardPage page = pageStack.getCurrentPage();
                if (page == null || !page.onClosePressed()) {
                    onUserExit();
                }
            } else {
                onBackPressed();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** The current page's name, so each page is logged as its own screen. */
    @Override
    public String getScreenName() {
        // pageStack stays null until onCreate builds it, so a call made before then answers null.
        WizardPage page = pageStack == null ? null : pageStack.getCurrentPage();
        return page == null ? null : page.getScreenName();
    }
}
