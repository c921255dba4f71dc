/*
 * Single callback that carries no argument about which screen is now on top.
 */
package unnamed;

/** Told after {@link NavigationController} has put another screen on top. */
public interface ScreenChangeListener {
    void onScreenChanged();
}
