/*
 * Two-getter interface; callers read the screen and its tag separately.
 */
package unnamed;

/** A screen to show, with the tag it is kept under on the back stack. */
public interface ScreenLink {
    Screen getScreen();

    String getTag();
}
