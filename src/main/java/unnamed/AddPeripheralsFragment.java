/*
 * Builds the wizard page for adding peripherals to a kit. It passes the kit and kit type in
 * through fragment arguments and adjusts the base parts-selection page's buttons and navigation.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.things.companion.kitapi.data.KitInfo;
import com.google.android.things.companion.kitapi.data.KitTypeInfo;

public final class AddPeripheralsFragment extends PartsSelectionFragment {
  /**
   * The arguments go in a Bundle under "kit_info" and "kit_type_info", so they survive fragment
   * recreation; any code reading them must use the same keys.
   */
  public static WizardPage newInstance(KitTypeInfo kitTypeInfo, KitInfo kitInfo) {
    Bundle arguments = new Bundle();
    arguments.putParcelable("kit_info", kitInfo);
    arguments.putParcelable("kit_type_info", kitTypeInfo);
    AddPeripheralsFragment fragment = new AddPeripheralsFragment();
    fragment.setArguments(arguments);
    return fragment;
  }

  @Override
  public final void configurePage(WizardPageBuilder builder) {
    super.configurePage(builder);
    // These are set after super.configurePage, so they override whatever the base configured.
    builder.setPrimaryButtonAdvances(false);
    builder.getNavigation().setVisible(true);
  }

  @Override
  public final String getScreenName() {
    return "add_peripherals";
  }
}
