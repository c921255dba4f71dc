package unnamed;

import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

import com.google.android.things.companion.app.HomeActivity;

public final class HomeDrawerOpenClickListener implements View.OnClickListener {

  /**
   * Activity on which this listener will perform a drawer-open action.
   */
  private final HomeActivity activity;

  public HomeDrawerOpenClickListener(HomeActivity activity) {
    this.activity = activity;
  }

  /**
   * Opens the drawer at the start edge of the activity's drawer layout.
   */
  @Override
  public final void onClick(View v) {
    DrawerLayout drawerLayout = activity.drawerLayout;

    // START follows layout direction, so this is the left drawer in left-to-right layouts and the
    // right drawer otherwise.
    View drawerView = drawerLayout.findDrawerWithGravity(GravityCompat.START);
    if (drawerView == null) {
      // With no start drawer this throws instead of doing nothing silently.
      throw new IllegalArgumentException("No drawer view found with gravity "
          + DrawerLayout.gravityToString(GravityCompat.START));
    }
    // true animates the opening.
    drawerLayout.openDrawer(drawerView, true);
  }
}
