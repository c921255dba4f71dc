package android.support.design.widget;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.view.View.MeasureSpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A wizard page's extra content goes below its app bar, in the room left there. */
@RunWith(RobolectricTestRunner.class)
public class CoordinatorLayoutTest {

    @Test
    public void scrollingContentIsPlacedBelowTheAppBar() {
        Context context = RuntimeEnvironment.getApplication();
        CoordinatorLayout layout = new CoordinatorLayout(context);
        AppBarLayout appBar = new AppBarLayout(context, null);
        layout.addView(appBar, new CoordinatorLayout.LayoutParams(-1, 100));
        View content = new View(context);
        CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(-1, -1);
        params.setBehavior(new AppBarLayout.ScrollingViewBehavior());
        layout.addView(content, params);

        layout.measure(MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(500, MeasureSpec.EXACTLY));
        layout.layout(0, 0, 300, 500);

        assertEquals(100, content.getTop());
        assertEquals(500, content.getBottom());
    }
}
