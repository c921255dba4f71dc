/*
 * The first setup choice: one button opens kit selection for assembly instructions, and the other
 * opens the assembly confirmation page. The launchedAfterSignIn argument picks the page title and
 * what back does. After sign-in, back shows a skip-setup dialog that uses SkipSetupClickListener
 * and CancelDialogClickListener; otherwise back exits the wizard.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Fragment that presents user with a choice on how to setup a board.
 */
public final class SetupChoiceFragment extends WizardPage implements View.OnClickListener {
  private boolean launchedAfterSignIn;

  /** Creates a new instance of SetupChoiceFragment. */
  public static SetupChoiceFragment newInstance(boolean launchedAfterSignIn) {
    Bundle arguments = new Bundle();
    arguments.putBoolean("launched_after_sign_in", launchedAfterSignIn);

    SetupChoiceFragment fragment = new SetupChoiceFragment();
    fragment.setArguments(arguments);
    return fragment;
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.setup_choice, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    if (arguments != null) {
      // The flag is read in onViewCreated, so until then launchedAfterSignIn keeps its default of
      // false.
      launchedAfterSignIn = arguments.getBoolean("launched_after_sign_in", false);
    }

    view.findViewById(R.id.assembly_instructions).setOnClickListener(this);
    view.findViewById(R.id.start_companion_app_setup).setOnClickListener(this);
  }

  @Override
  public void configurePage(WizardPageBuilder builder) {
    builder.getToolbar().setHomeAsUpEnabled(false);
    builder.setNextButtonText(0);
    if (launchedAfterSignIn) {
      builder.setTitle(R.string.parts_selection_title);
    } else {
      builder.setTitle(R.string.setup_choice_title);
    }
    builder.setBackButtonVisible(true);
    builder.setTitleVisible(false);
  }

  @Override
  public void onClick(View view) {
    // Clicks are routed by view id; clicks on any other view do nothing.
    if (view.getId() == R.id.assembly_instructions) {
      navigator.showPage(new KitSelectionPageFactory());
      // The setup-start event is logged after the kit selection page is requested.
      NearbySetupUtils.logEvent(new DeviceSetupEvent("BEGIN_DEVICE_SETUP"));
    } else if (view.getId() == R.id.start_companion_app_setup) {
      navigator.showPage(new AssemblyConfirmationPageFactory());
    }
  }

  @Override
  public boolean onBackPressed() {
    // USER_CANCELLED is logged on every back press, even if the user then cancels the skip dialog.
    NearbySetupUtils.logEvent(new DeviceSetupEvent("USER_CANCELLED"));
    if (launchedAfterSignIn) {
      KitSelectionPageFactory.buildDialog(
              getActivity(),
              getString(R.string.skip_setup_title),
              getString(R.string.skip_setup_description))
          .setPositiveButton(getString(R.string.skip_setup_positive_button),
              new SkipSetupClickListener(this))
          .setNegativeButton(getString(R.string.dialog_cancel),
              CancelDialogClickListener.INSTANCE)
          .show();
    } else {
      navigator.exit();
    }
    // The method always returns true, so the wizard never handles back on this page itself.
    return true;
  }

  @Override
  public String getScreenName() {
    return "setup_flow_choice";
  }

  /**
   * Used by CancelDialogClickListener.
   */
  static void cancelDialog(DialogInterface dialog) {
    dialog.cancel();
  }
}
