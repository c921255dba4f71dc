package unnamed;

import android.content.Context;
import android.view.View;

/**
 * Handles taps on the image itself. The resource ID is resolved once, before this listener is
 * built.
 */
final class FirstImageClickListener implements View.OnClickListener {

  private final Context context;
  private final int imageCode;

  @Override
  public void onClick(View v) {
    SampleDetailFragment.openImageAlternate(context, imageCode);
  }

  FirstImageClickListener(Context context, int imageCode) {
    this.context = context;
    this.imageCode = imageCode;
  }
}
