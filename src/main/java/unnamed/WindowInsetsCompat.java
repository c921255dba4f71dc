package unnamed;

import android.view.WindowInsets;

/** The support WindowInsetsCompat over the framework's {@link WindowInsets}. */
public final class WindowInsetsCompat {
    final WindowInsets insets;

    WindowInsetsCompat(WindowInsets insets) {
        this.insets = insets;
    }

    public int getSystemWindowInsetTop() {
        return insets.getSystemWindowInsetTop();
    }
}
