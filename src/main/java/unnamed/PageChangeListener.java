/*
 * Three argument-less callbacks, for page selection, for scrolling and for scroll state changes.
 */
package unnamed;

/** Told by the ViewPager stand-in when another page becomes the current one. */
public interface PageChangeListener {
    void onPageSelected();

    void onPageScrolled();

    void onPageScrollStateChanged();
}
