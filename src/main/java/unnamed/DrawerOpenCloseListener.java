/*
 * Adapter from DrawerLayout callbacks to two argument-free hooks: the opened and closed events
 * drop the drawer view and call onOpened or onClosed, which subclasses override as needed.
 */
package unnamed;

import android.support.v4.widget.DrawerLayout;
import android.view.View;

/**
 * Drawer listener whose subclasses react to the drawer opening (onOpened) and closing (onClosed);
 * both do nothing by default.
 */
public abstract class DrawerOpenCloseListener implements DrawerLayout.DrawerListener {

  @Override
  public void onDrawerOpened(View drawerView) {
    onOpened();
  }

  @Override
  public void onDrawerClosed(View drawerView) {
    onClosed();
  }

  public void onOpened() {
  }

  public void onClosed() {
  }
}
