// Stand-in for the design library's AppBarLayout (widget package): a vertical LinearLayout.
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The app bar of a CoordinatorLayout; children with a ScrollingViewBehavior go below it. */
public class AppBarLayout extends LinearLayout {

    /** Marks content that CoordinatorLayout places below the app bar. */
    public static class ScrollingViewBehavior extends CoordinatorLayout.Behavior {
        /**
         * This stub has only a no-argument constructor; the library's class also has one taking
         * (Context, AttributeSet).
         */
        public ScrollingViewBehavior() {
        }
    }

    public AppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
