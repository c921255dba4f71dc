/*
 * Single-method callback that the owner implements to act when no screens are left to go back to.
 */
package unnamed;

/** The owner of a {@link NavigationController}, told when back has emptied its stack. */
public interface NavigationOwner {
    void onBackStackEmpty();
}
