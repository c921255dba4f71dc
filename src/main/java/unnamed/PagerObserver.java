/*
 * Adapter data observer that makes the pager rebuild its pages both when the data changes and when
 * it is invalidated; it treats the two events the same way.
 */
package unnamed;

import android.database.DataSetObserver;
import android.support.v4.view.ViewPager;

/** Tells the pager to rebuild its pages when its adapter's data changes. */
final class PagerObserver extends DataSetObserver {
    private final ViewPager pager;

    PagerObserver(ViewPager pager) {
        this.pager = pager;
    }

    @Override
    public final void onChanged() {
        pager.dataSetChanged();
    }

    @Override
    public final void onInvalidated() {
        pager.dataSetChanged();
    }
}
