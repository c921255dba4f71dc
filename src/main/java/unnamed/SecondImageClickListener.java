package unnamed;

import android.content.Context;
import android.view.View;

/**
 * Handles the open-image button. It opens the same resource the image tap opens.
 */
final class SecondImageClickListener implements View.OnClickListener {

  private final Context context;
  private final int imageCode;

  @Override
  public void onClick(View v) {
    SampleDetailFragment.openImage(context, imageCode);
  }

  SecondImageClickListener(Context context, int imageCode) {
    this.context = context;
    this.imageCode = imageCode;
  }
}
