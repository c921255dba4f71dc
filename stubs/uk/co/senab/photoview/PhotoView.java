// Stand-in for the PhotoView library's PhotoView: a plain ImageView, without pinch-zoom.
package uk.co.senab.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** Shows one image fitted into the view, as the image viewer's layout declares it. */
public class PhotoView extends ImageView {

    public PhotoView(Context context, AttributeSet attrs) {
        // No zoom handler is attached here, unlike the library's PhotoView, whose constructor sets
        // up pinch-zoom.
        super(context, attrs);
    }
}
