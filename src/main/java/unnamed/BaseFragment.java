/*
 * Adds a public title field, which is null until a subclass or caller sets it.
 */
package unnamed;

/** A screen that carries a title, read by {@link NavigationController#getTopTitle()}. */
public abstract class BaseFragment extends BaseScreen {
    public String title;
}
