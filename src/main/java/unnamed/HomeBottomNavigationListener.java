/*
 * Forwards bottom-tab selections to HomeActivity.onNavigationItemSelected; the returned boolean
 * tells BottomNavigationView whether to show the tapped item as selected.
 */
package unnamed;

import android.support.design.bottomnavigation.BottomNavigationView;
import android.view.MenuItem;

import com.google.android.things.companion.app.HomeActivity;

/** Hands the home screen's bottom tabs to the activity, which handles drawer items the same way. */
public final class HomeBottomNavigationListener
        implements BottomNavigationView.OnNavigationItemSelectedListener {
    private final HomeActivity activity;

    public HomeBottomNavigationListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        return activity.onNavigationItemSelected(item);
    }
}
