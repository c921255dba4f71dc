// Stand-in for the support library's GravityCompat.
package android.support.v4.view;

import android.view.Gravity;

/** The layout-direction-relative gravity the drawer code names. */
public final class GravityCompat {
    /** The start edge: left in left-to-right layouts, right otherwise. */
    public static final int START = Gravity.START;

    private GravityCompat() {
    }
}
