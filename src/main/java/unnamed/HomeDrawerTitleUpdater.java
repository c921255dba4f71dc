package unnamed;

import android.support.v7.widget.Toolbar;

import com.google.android.things.companion.app.HomeActivity;

/** Updates the home toolbar title to provide status information. */
public final class HomeDrawerTitleUpdater extends DrawerOpenCloseListener {
  private final HomeActivity activity;

  public HomeDrawerTitleUpdater(HomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onOpened() {
    // Only the toolbar title changes; the other status callbacks keep the base class behavior.
    Toolbar toolbar = activity.toolbar;
    toolbar.setTitle(2131755120);
  }

  @Override
  public final void onClosed() {
    Toolbar toolbar = activity.toolbar;
    toolbar.setTitle(2131755121);
  }
}
