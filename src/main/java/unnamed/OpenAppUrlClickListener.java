/*
 * Handles a click on the docs link of the sample detail screen. It logs an event for the shown
 * app, then opens the model's docs URL with a view intent.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class OpenAppUrlClickListener implements View.OnClickListener {

  private final SampleDetailFragment fragment;

  @Override
  public void onClick(View v) {
    NearbySetupUtils.logEvent(new PlaygroundCodelabOpenEvent(fragment.application));

    fragment.startActivity(
        new Intent(
            Intent.ACTION_VIEW,
            Uri.parse(fragment.applicationModel.docsUrl)));
  }

  OpenAppUrlClickListener(SampleDetailFragment fragment) {
    this.fragment = fragment;
  }
}
