/*
 * Callback for a tap on a drawer navigation item; its boolean result says whether the tap was
 * handled.
 */
package unnamed;

import android.view.MenuItem;

/** Told of the item picked in the drawer's navigation view; true when it was handled. */
public interface NavigationItemSelectedListener {
    boolean onNavigationItemSelected(MenuItem item);
}
