package unnamed;

import android.support.design.appbar.AppBarLayout;
import android.view.View;

public class AppBarInsetsListener implements OnApplyWindowInsetsListener {
    public AppBarLayout appBarLayout;

    public AppBarInsetsListener() {
    }

    public AppBarInsetsListener(final AppBarLayout appBarLayout) {
        this.appBarLayout = appBarLayout;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(final View view, final WindowInsetsCompat insets) {
        WindowInsetsCompat storedInsets = null;
        // The insets are kept only when the layout fits system windows; otherwise null is stored.
        if (appBarLayout.getFitsSystemWindows()) {
            storedInsets = insets;
        }
        // appBarLayout.invalidateScrollRanges() runs only when the stored value changes, not on
        // identical insets.
        if (!Checks.equal(appBarLayout.lastInsets, storedInsets)) {
            appBarLayout.lastInsets = storedInsets;
            appBarLayout.invalidateScrollRanges();
        }
        // The incoming insets are always returned, whichever value was stored.
        return insets;
    }
}
