// Stand-in for the support library's PagerAdapter: the pages a ViewPager shows.
package android.support.v4.view;

import android.database.DataSetObserver;
import android.view.ViewGroup;

/**
 * Makes and drops a ViewPager's pages. The pager brackets each round of changes with
 * startUpdate/finishUpdate.
 */
public abstract class PagerAdapter {
    public abstract int getCount();

    /** Creates the page at the position inside the container and returns its key object. */
    public abstract Object instantiateItem(ViewGroup container, int position);

    /** Removes the page that instantiateItem returned the key object for. */
    public abstract void destroyItem(ViewGroup container, int position, Object object);

    public void startUpdate(ViewGroup container) {
    }

    public void finishUpdate(ViewGroup container) {
    }

    /**
     * Sets the pager's observer, or clears it with null. The app's pages never change once the
     * adapter is set, so there is no change to tell and the observer is not kept.
     */
    public void setViewPagerObserver(DataSetObserver observer) {
    }
}
