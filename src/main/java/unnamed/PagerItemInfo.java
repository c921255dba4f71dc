/*
 * Mutable pair of a page position and its adapter object.
 */
package unnamed;

/** A page the ViewPager stand-in has made: its position and the adapter's key object for it. */
public final class PagerItemInfo {
    public int position;
    public Object object;
}
