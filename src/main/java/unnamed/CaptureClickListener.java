/*
 * Starts one capture. It disables the capture button and resets progress to zero before sending
 * the picture request; the page enables the button again through finishCapture.
 */
package unnamed;

import android.view.View;

final class CaptureClickListener implements View.OnClickListener {
  private final CameraTestFragment fragment;

  @Override
  public final void onClick(View view) {
    fragment.captureButton.setEnabled(false);
    fragment.pageLayout.setProgress(0.0f);

    Task<Void> task = fragment.sendMessage(DeviceMessages.takePicture());
    task.addOnCompleteListener(new TestFailureListener(fragment));
  }

  CaptureClickListener(CameraTestFragment fragment) {
    this.fragment = fragment;
  }
}
