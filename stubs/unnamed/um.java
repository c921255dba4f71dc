// Stand-in for the support library's WindowInsetsCompat.
package unnamed;

import android.view.WindowInsets;

/** Window insets as the support library hands them to an insets listener. */
public final class um {
    public final WindowInsets insets;

    public um(WindowInsets insets) {
        this.insets = insets;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof um && java.util.Objects.equals(insets, ((um) other).insets);
    }

    @Override
    public int hashCode() {
        return insets == null ? 0 : insets.hashCode();
    }
}
