package unnamed;

import android.view.View;
import android.view.WindowInsets;

/** The support ViewCompat's insets listener over the framework's one. */
public final class WindowInsetsUtils {
    private WindowInsetsUtils() {
    }

    public static void setOnApplyWindowInsetsListener(View view,
            final OnApplyWindowInsetsListener listener) {
        view.setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
            @Override
            public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
                return listener.onApplyWindowInsets(v, new WindowInsetsCompat(insets)).insets;
            }
        });
    }
}
