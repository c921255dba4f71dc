/*
 * Stateless cross-fade shared through one instance: apply stacks the view's current drawable and
 * the new one as two layers of a TransitionDrawable, installs it, and starts a 300 ms fade between
 * them.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.widget.ImageView;

/** How a loaded image replaces what its view showed: a short cross-fade. */
public final class DrawableTransition {
    private static final int DURATION_MS = 300;
    private static final DrawableTransition CROSS_FADE = new DrawableTransition();

    private DrawableTransition() {
    }

    public static DrawableTransition withCrossFade() {
        return CROSS_FADE;
    }

    /** A view that showed nothing fades in from transparent. */
    void apply(ImageView view, Drawable drawable) {
        Drawable previous = view.getDrawable();
        TransitionDrawable fade = new TransitionDrawable(new Drawable[] {
                previous != null ? previous : new ColorDrawable(Color.TRANSPARENT), drawable});
        // Without cross-fade the first layer stays drawn under the second; with it the old picture
        // fades out while the new one fades in.
        fade.setCrossFadeEnabled(true);
        view.setImageDrawable(fade);
        fade.startTransition(DURATION_MS);
    }
}
