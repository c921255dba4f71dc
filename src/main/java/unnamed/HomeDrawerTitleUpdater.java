/*
 * Drawer listener that swaps the title: open shows drawer_close and closed shows drawer_open. It
 * reads activity.toolbar at each event, so the toolbar must exist before the drawer first moves.
 */
package unnamed;

import com.google.android.things.companion.app.HomeActivity;

/** Updates the home toolbar title when the drawer opens or closes. */
public final class HomeDrawerTitleUpdater extends DrawerOpenCloseListener {
  private final HomeActivity activity;

  public HomeDrawerTitleUpdater(HomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onOpened() {
    // Only the toolbar title changes; the other drawer callbacks keep the base class behavior.
    activity.toolbar.setTitle(R.string.drawer_close);
  }

  @Override
  public final void onClosed() {
    activity.toolbar.setTitle(R.string.drawer_open);
  }
}
