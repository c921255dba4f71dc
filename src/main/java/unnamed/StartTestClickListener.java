/*
 * Starts the display test. It switches the page to running before the request goes out, then sends
 * the start message with the test image hint text from the fragment's resources.
 */
package unnamed;

import android.view.View;

final class StartTestClickListener implements View.OnClickListener {
  private final DisplayTestFragment fragment;

  @Override
  public final void onClick(View view) {
    fragment.markRunning();

    fragment
        .sendMessage(
            DeviceMessages.startDisplayTest(fragment.getString(R.string.test_image_hint)))
        .addOnCompleteListener(new TestFailureListener(fragment));
  }

  StartTestClickListener(DisplayTestFragment fragment) {
    this.fragment = fragment;
  }
}
