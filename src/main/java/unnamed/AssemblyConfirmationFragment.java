/*
 * Wizard page with two buttons of its own. Launch hands control to the hosting AssemblyActivity's
 * setup, while skip moves the wizard to the kit selection page and logs that device setup began.
 * onViewCreated routes both buttons' clicks to this fragment, and onClick picks the action by view
 * id.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.things.companion.app.assembly.AssemblyActivity;

/** Fragment inside the assembly activity that asks the user to launch or skip assembly. */
public final class AssemblyConfirmationFragment extends WizardPage implements View.OnClickListener {
  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_assembly_confirmation, container, false);
  }

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    view.findViewById(R.id.device_assembly_launch_assembly).setOnClickListener(this);
    view.findViewById(R.id.device_assembly_skip_button).setOnClickListener(this);
  }

  @Override
  public final void configurePage(WizardPageBuilder builder) {
    builder.getHeader().setProgressVisible(false);
    builder.setBackButtonText(0);
    builder.setNextButtonText(0);
  }

  @Override
  public final void onClick(View view) {
    int viewId = view.getId();
    // A click from any other view matches neither branch and does nothing.
    if (viewId == R.id.device_assembly_skip_button) {
      stopAssemblyAndActivateNextPage();
    } else if (viewId == R.id.device_assembly_launch_assembly) {
      launchAssembly();
    }
  }

  /** Starts the setup of the hosting assembly activity. */
  private void launchAssembly() {
    // findInstance locates the AssemblyActivity for this fragment, and launching only calls its
    // launchSetup without moving the wizard.
    AssemblyActivity activity =
        KitSelectionPageFactory.findInstance(this, AssemblyActivity.class);
    activity.launchSetup();
  }

  /** Hit the "skip" button: advance the wizard and log the start of device setup. */
  private void stopAssemblyAndActivateNextPage() {
    // Skipping shows the kit selection page and then logs BEGIN_DEVICE_SETUP, the same event the
    // diagnostics consent page logs.
    navigator.showPage(new KitSelectionPageFactory());
    ToolkitEvent event = new DeviceSetupEvent(DeviceSetupEvent.BEGIN_DEVICE_SETUP);
    NearbySetupUtils.logEvent(event);
  }

  @Override
  public final String getScreenName() {
    return "assembly_confirmation";
  }
}
