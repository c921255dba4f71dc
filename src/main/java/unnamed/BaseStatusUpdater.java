package unnamed;

import android.support.v4.widget.DrawerLayout;
import android.view.View;

/**
 * Drawer listener whose subclasses react to the drawer opening (onStatusLoading) and closing
 * (onStatusError); both do nothing by default.
 */
public abstract class BaseStatusUpdater implements DrawerLayout.DrawerListener {

  @Override
  public void onDrawerOpened(View drawerView) {
    onStatusLoading();
  }

  @Override
  public void onDrawerClosed(View drawerView) {
    onStatusError();
  }

  public void onStatusLoading() {
  }

  public void onStatusError() {
  }
}
