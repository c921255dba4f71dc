package unnamed;

/**
 * Makes one wizard page. The key (the {@link ScreenLink} tag) names the page on the wizard's back
 * stack, so factories that make the same page share it.
 */
public interface WizardPageFactory extends ScreenLink {
    /** A new page on every call. */
    WizardPage createPage();

    @Override
    default Screen getScreen() {
        return createPage();
    }
}
