/*
 * Any dialog button that uses this listener ends the discovery wizard through navigator.finish
 * with code 2.
 */
package unnamed;

import android.content.DialogInterface;

final class ExitDialogClickListener implements DialogInterface.OnClickListener {
  private final DeviceDiscoveryFragment fragment;

    ExitDialogClickListener(DeviceDiscoveryFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    fragment.navigator.finish(2);
  }
}
