package unnamed;

import android.support.design.appbar.AppBarLayout;
import android.view.View;

public class AppBarInsetsListener implements tk {
    public AppBarLayout appBarLayout;

    public AppBarInsetsListener() {
    }

    public AppBarInsetsListener(final AppBarLayout appBarLayout) {
        this.appBarLayout = appBarLayout;
    }

    @Override
    public um a(final View view, final um insets) {
        final AppBarLayout appBarLayout = this.appBarLayout;
        um insets2 = null;
        // The insets are kept only when to.r holds for the layout; otherwise null is stored.
        if (to.r(appBarLayout)) {
            insets2 = insets;
        }
        // appBarLayout.a() runs only when the stored value changes, not on identical insets.
        if (!kx.a(appBarLayout.c, insets2)) {
            appBarLayout.c = insets2;
            appBarLayout.a();
        }
        // The incoming insets are always returned, whichever value was stored.
        return insets;
    }
}
