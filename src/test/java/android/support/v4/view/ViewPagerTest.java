package android.support.v4.view;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.PageChangeListener;

/** Stepping through assembly instructions: one page at a time, clamped, each new page announced. */
@RunWith(RobolectricTestRunner.class)
public class ViewPagerTest {

    @Test
    public void movesOnePageAtATimeWithinTheAdapterAndAnnouncesNewPages() {
        Context context = RuntimeEnvironment.getApplication();
        ViewPager pager = new ViewPager(context, null);
        List<String> events = new ArrayList<>();
        pager.mAdapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = new View(context);
                container.addView(page);
                events.add("make " + position);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
                events.add("drop " + position);
            }
        };
        pager.mOnPageChangeListeners = new ArrayList<>();
        pager.mOnPageChangeListeners.add(new PageChangeListener() {
            @Override
            public void onPageSelected() {
                events.add("selected " + pager.mCurItem);
            }

            @Override
            public void onPageScrolled() {
            }

            @Override
            public void onPageScrollStateChanged() {
            }
        });
        pager.mFirstLayout = false;
        pager.populate();

        pager.setCurrentItem(pager.mCurItem + 1);
        pager.setCurrentItem(pager.mCurItem + 1);
        pager.setCurrentItem(pager.mCurItem - 1);

        assertEquals(0, pager.mCurItem);
        assertEquals(1, pager.getChildCount());
        assertEquals(Arrays.asList("make 0", "drop 0", "make 1", "selected 1",
                "drop 1", "make 0", "selected 0"), events);
    }
}
