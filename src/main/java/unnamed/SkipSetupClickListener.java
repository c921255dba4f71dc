/*
 * Handles the positive button of the skip-setup dialog: it logs SETUP_SKIPPED and starts
 * HomeActivity from the fragment's activity.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.google.android.things.companion.app.HomeActivity;

final class SkipSetupClickListener implements DialogInterface.OnClickListener {
  private final SetupChoiceFragment fragment;

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    NearbySetupUtils.logEvent(new DeviceSetupEvent("SETUP_SKIPPED"));

    fragment.startActivity(new Intent(fragment.getActivity(), HomeActivity.class));
  }

  SkipSetupClickListener(SetupChoiceFragment fragment) {
    this.fragment = fragment;
  }
}
