/*
 * Two switches a wizard page sets on the toolbar's home button.
 */
package unnamed;

/** The wizard's toolbar as a page configures it. */
public interface IToolbar {
    void setHomeVisible(boolean visible);

    void setHomeAsUpEnabled(boolean enabled);
}
