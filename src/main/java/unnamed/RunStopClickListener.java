/*
 * Turns a click on the run/stop button into a stop request when the fragment's isRunning flag is
 * set, or a start request otherwise, both for the fragment's application.
 */
package unnamed;

import android.view.View;

final class RunStopClickListener implements View.OnClickListener {

  private final SampleDetailFragment fragment;

  @Override
  public void onClick(View v) {
    if (fragment.isRunning) {
      fragment.sendMessage(RequestFactory.buildStopAppRequest(fragment.application));
    } else {
      fragment.sendMessage(RequestFactory.buildStartAppRequest(fragment.application));
    }
  }

  RunStopClickListener(SampleDetailFragment fragment) {
    this.fragment = fragment;
  }
}
