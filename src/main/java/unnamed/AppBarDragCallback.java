package unnamed;

import android.support.design.appbar.AppBarLayout;

/** Keeps the app bar from being dragged, so it stays fixed in place. */
public final class AppBarDragCallback extends AppBarLayout.Behavior.DragCallback {
    /** The byte only tells this constructor apart, as the callers pass one. */
    public AppBarDragCallback(byte unused) {
    }

    @Override
    public boolean canDrag(AppBarLayout appBarLayout) {
        return false;
    }
}
