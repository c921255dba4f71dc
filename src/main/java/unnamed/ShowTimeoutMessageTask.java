/*
 * Posted with a delay by PlaygroundFragment. When it runs, it replaces the status text with the
 * timeout message and hides the progress bar.
 */
package unnamed;

import android.view.View;

final class ShowTimeoutMessageTask implements Runnable {

  private final PlaygroundFragment fragment;

  @Override
  public void run() {
    fragment.statusText.setText(R.string.samples_timeout);
    fragment.progressBar.setVisibility(View.GONE);
  }

  ShowTimeoutMessageTask(PlaygroundFragment fragment) {
    this.fragment = fragment;
  }
}
