/*
 * Click listener that holds a context and an image resource id. Every tap, whichever view it hits,
 * calls SampleDetailFragment.openImage with those two values.
 */
package unnamed;

import android.content.Context;
import android.view.View;

/**
 * Handles taps on the image itself. The resource ID is resolved once, before this listener is
 * built.
 */
final class OpenImageClickListener implements View.OnClickListener {

  private final Context context;
  private final int imageResId;

  @Override
  public void onClick(View v) {
    SampleDetailFragment.openImage(context, imageResId);
  }

  OpenImageClickListener(Context context, int imageResId) {
    this.context = context;
    this.imageResId = imageResId;
  }
}
