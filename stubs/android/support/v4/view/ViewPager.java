// Stand-in for the support library's ViewPager: a FrameLayout that shows the adapter's current page, without swiping.
package android.support.v4.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.PageChangeListener;
import unnamed.PagerItemInfo;

/**
 * Keeps only the current page: moving to another page destroys the old one and creates the new
 * one through the adapter. Its state is in public fields because its caller sets the adapter
 * up through them.
 */
public class ViewPager extends FrameLayout {
    public PagerAdapter mAdapter;
    /** The pages made so far: at most the current one. */
    public final List<PagerItemInfo> mItems = new ArrayList<>();
    public int mCurItem;
    public int mExpectedAdapterCount;
    public DataSetObserver mObserver;
    public boolean mPopulatePending;
    /** True until the first layout; pages are made when the pager is first measured. */
    public boolean mFirstLayout = true;
    // No saved state is restored here, so these keep their initial values.
    public int mRestoredCurItem = -1;
    public Parcelable mRestoredAdapterState;
    public ClassLoader mRestoredClassLoader;
    public List<PageChangeListener> mOnPageChangeListeners;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Moves to the page, clamped to the adapter's range. */
    public void setCurrentItem(int item) {
        setCurrentItemInternal(item, true, false);
    }

    /**
     * Moves to the page (there is no scrolling, so smoothScroll changes nothing); always makes
     * the pages even when the page stays the same. The page-change listeners hear of a new page.
     */
    public void setCurrentItemInternal(int item, boolean smoothScroll, boolean always) {
        if (mAdapter == null || mAdapter.getCount() <= 0) {
            return;
        }
        if (!always && mCurItem == item && !mItems.isEmpty()) {
            return;
        }
        item = Math.max(0, Math.min(item, mAdapter.getCount() - 1));
        boolean selected = mCurItem != item;
        mCurItem = item;
        if (mFirstLayout) {
            requestLayout();
        } else {
            populate();
        }
        if (selected && mOnPageChangeListeners != null) {
            for (PageChangeListener listener : new ArrayList<>(mOnPageChangeListeners)) {
                listener.onPageSelected();
            }
        }
    }

    /** Destroys every page but the current one and creates the current one if it is missing. */
    public void populate() {
        if (mAdapter == null) {
            return;
        }
        // No count check here; the library's populate throws IllegalStateException when the
        // adapter's count differs from mExpectedAdapterCount, meaning it changed without
        // notifyDataSetChanged.
        mAdapter.startUpdate(this);
        for (Iterator<PagerItemInfo> it = mItems.iterator(); it.hasNext(); ) {
            PagerItemInfo page = it.next();
            if (page.position != mCurItem) {
                mAdapter.destroyItem(this, page.position, page.object);
                it.remove();
            }
        }
        if (mItems.isEmpty() && mCurItem < mAdapter.getCount()) {
            PagerItemInfo page = new PagerItemInfo();
            page.position = mCurItem;
            page.object = mAdapter.instantiateItem(this, mCurItem);
            mItems.add(page);
        }
        mAdapter.finishUpdate(this);
    }

    /** Called through the adapter's observer: keeps the current page within the new count. */
    public void dataSetChanged() {
        mExpectedAdapterCount = mAdapter.getCount();
        // Pages are not asked for their new position here, so a page at the current position keeps
        // its object; the library calls getItemPosition and remakes pages that answer
        // POSITION_NONE.
        setCurrentItemInternal(mCurItem, false, true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The first page is made before measuring, so it is measured with the pager.
        if (mFirstLayout) {
            populate();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        mFirstLayout = false;
    }
}
