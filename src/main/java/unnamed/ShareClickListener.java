/*
 * Shares the shown sample as plain text. It logs a share event, uses the app label as the subject
 * and the label, source URL and docs URL as the body, then opens a chooser.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

final class ShareClickListener implements View.OnClickListener {

  private final SampleDetailFragment fragment;

  @Override
  public void onClick(View v) {
    NearbySetupUtils.logEvent(new PlaygroundSampleShareEvent(fragment.application));

    Intent share = new Intent(Intent.ACTION_SEND);
    share.setType("text/plain");
    share.putExtra(
        Intent.EXTRA_SUBJECT,
        fragment.getString(
            R.string.sample_app_share_subject,
            fragment.application.label));
    share.putExtra(
        Intent.EXTRA_TEXT,
        fragment.getString(
            R.string.sample_app_share_text,
            fragment.application.label,
            fragment.applicationModel.sourceUrl,
            fragment.applicationModel.docsUrl));
    // createChooser makes the system show the share-target picker on every share rather than using
    // a remembered default app.
    fragment.startActivity(
        Intent.createChooser(share, fragment.getString(R.string.share_sample_app)));
  }

  ShareClickListener(SampleDetailFragment fragment) {
    this.fragment = fragment;
  }
}
