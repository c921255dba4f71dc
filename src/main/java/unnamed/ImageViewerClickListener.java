/*
 * Finishes the given viewer activity whenever the view this listener is set on is clicked. The
 * activity is held for as long as the listener lives.
 */
package unnamed;

import android.view.View;

import com.google.android.things.companion.app.widget.ImageViewerActivity;

/** The image viewer's close button: leaves the viewer. */
public final class ImageViewerClickListener implements View.OnClickListener {
    private final ImageViewerActivity activity;

    public ImageViewerClickListener(ImageViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
