// Stand-in for the design library's AppBarLayout (appbar package): a vertical LinearLayout.
package android.support.design.appbar;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The app bar of a CoordinatorLayout; it does not scroll or drag here. */
public class AppBarLayout extends LinearLayout {

    /** The behavior a layout gives the app bar; nothing drags here, so it keeps no callback. */
    public static class Behavior extends CoordinatorLayout.Behavior {

        /** Decides whether the user may drag the app bar. */
        public abstract static class DragCallback {
            public abstract boolean canDrag(AppBarLayout appBarLayout);
        }

        public Behavior(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        /** Sets the drag callback; nothing asks it, as the bar never drags. */
        public void setDragCallback(DragCallback callback) {
        }
    }

    /** The last window insets applied, as the insets listener hands them over. */
    public Object lastInsets;

    public AppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** Lays the bar out again after its insets changed. */
    public void invalidateScrollRanges() {
        requestLayout();
    }
}
