/*
 * Answers canDrag with false for every app bar, so dragging it never moves it.
 */
package unnamed;

import android.support.design.appbar.AppBarLayout;

/** Keeps the app bar from being dragged, so it stays fixed in place. */
public final class AppBarDragCallback extends AppBarLayout.Behavior.DragCallback {
    @Override
    public boolean canDrag(AppBarLayout appBarLayout) {
        return false;
    }
}
