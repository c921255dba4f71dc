/*
 * Page factory that stores a status page's texts, screen name and progress flag. Each createPage
 * call builds a new StatusFragment from them, and getTag reports the key.
 */
package unnamed;

/** Makes a {@link StatusFragment} under the key it is given, so the wizard can tell status pages apart. */
public final class StatusPageFactory implements WizardPageFactory {
    private final String key;
    private final String title;
    private final String subtitle;
    private final String screenName;
    private final boolean showProgress;

    public StatusPageFactory(String key, String title, String subtitle, String screenName,
            boolean showProgress) {
        this.key = key;
        this.title = title;
        this.subtitle = subtitle;
        this.screenName = screenName;
        this.showProgress = showProgress;
    }

    @Override
    public String getTag() {
        // Two factories with the same texts but different keys give pages with different tags.
        return key;
    }

    @Override
    public WizardPage createPage() {
        return StatusFragment.newInstance(title, subtitle, screenName, showProgress);
    }
}
