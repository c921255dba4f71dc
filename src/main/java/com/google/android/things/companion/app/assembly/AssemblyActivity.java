/*
 * Runs the kit assembly wizard and then hands off to device setup. It starts from a flow-choice
 * page built from the launch intent's sign-in flag. Picking a kit stores it in the shared view
 * model and shows its preview. After that, onStepAdvanced and onStepSkipped check the type of the
 * page on top of the stack to choose what comes next: parts selection, the assembly pages,
 * additional steps in list order, and finally launchSetup. Setup runs as a child activity under
 * request code 1, and a completed result ends the flow.
 */
package com.google.android.things.companion.app.assembly;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import com.google.android.things.companion.R;
import com.google.android.things.companion.app.setup.SetupActivity;
import com.google.android.things.companion.kitapi.data.KitInfo;
import com.google.android.things.companion.kitapi.data.KitInstructionInfo;
import com.google.android.things.companion.kitapi.data.KitTypeInfo;

import java.util.List;
import java.util.logging.Level;

import unnamed.AdditionalStepPageFactory;
import unnamed.AdditionalStepPreviewFragment;
import unnamed.AssemblyInstructionsFragment;
import unnamed.BaseWelcomeActivity;
import unnamed.DeviceSetupEvent;
import unnamed.FirstSetupCompleteDialogFragment;
import unnamed.KitSelectionPageFactory;
import unnamed.KitInstructionSource;
import unnamed.KitPreviewFragment;
import unnamed.KitPreviewPageFactory;
import unnamed.KitSelectionListener;
import unnamed.NearbySetupUtils;
import unnamed.PartAssemblyPage;
import unnamed.PartsSelectionFragment;
import unnamed.PartsSelectionPage;
import unnamed.PlatformUtils;
import unnamed.SetupFlowChoice;
import unnamed.SkipSetupCallback;
import unnamed.WizardPage;
import unnamed.WizardPageFactory;
import unnamed.ImageLoader;
import unnamed.ViewModel;
import unnamed.GoogleLogger;

/** Presents Things kit assembly and setup flow */
public class AssemblyActivity extends BaseWelcomeActivity implements KitSelectionListener {
  private static final GoogleLogger LOGGER = GoogleLogger.forEnclosingClass();

  /**
   * Extra key written by createIntent and read back in createInitialPage; both must use this same
   * name.
   */
  private static final String LAUNCHED_AFTER_SIGN_IN = "LAUNCHED_AFTER_SIGN_IN";

  /**
   * Holds kitType and kitInfo, which every step after kit selection reads; it is assigned in
   * onCreate, so the step handlers and launchSetup rely on onCreate having run.
   */
  private AssemblyViewModel viewModel;

  /**
   * The boolean travels in the intent so that createInitialPage can pass it to SetupFlowChoice
   * when the first page is built.
   */
  public static Intent createIntent(Context context, boolean launchedAfterSignIn) {
    Intent intent = new Intent(context, AssemblyActivity.class);
    intent.putExtra(LAUNCHED_AFTER_SIGN_IN, launchedAfterSignIn);
    return intent;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Keep the screen on during the setup flow
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    // Fetched from the activity-scoped provider rather than constructed, so onDestroy can later
    // compare this instance with what the provider returns.
    viewModel = ViewModel.of(this).get(AssemblyViewModel.class);
  }

  @Override
  protected void onDestroy() {
    ImageLoader.getRetriever(this).clearMemory();
    super.onDestroy();
    // After destruction the provider is asked again; if it now returns a different instance and a
    // kit was chosen, the choice is replayed into that instance so the selection carries over.
    AssemblyViewModel cachedViewModel = ViewModel.of(this).get(AssemblyViewModel.class);
    KitTypeInfo kitType = viewModel.kitType;
    if (cachedViewModel != viewModel && kitType != null) {
      cachedViewModel.onKitSelected(kitType);
    }
  }

  @Override
  public final void onKitSelected(KitTypeInfo kitType) {
    // Stored before the preview page is shown, so later pages and step handlers read the picked
    // kit from the view model.
    viewModel.onKitSelected(kitType);

    // Show the page for the picked kit
    showPage(new KitPreviewPageFactory(kitType));

    DeviceSetupEvent event = new DeviceSetupEvent("USER_PICKED_KIT");
    event.parameters.putInt("kit_id", kitType.getId());
    NearbySetupUtils.logEvent(event);
  }

  @Override
  public final void onStepSkipped() {
    // Only two page types react to a skip: parts selection jumps to the first additional step, and
    // an additional step preview jumps to the step after it. Any other page ignores the skip.
    final WizardPage current = pageStack.getCurrentPage();
    if (current != null) {
      if (current instanceof PartsSelectionFragment) {
        showNextAdditionalStep(null);
      } else if (current instanceof AdditionalStepPreviewFragment) {
        KitInstructionSource source = (KitInstructionSource) current;
        showNextAdditionalStep(source.getInstruction());
      }
    }
  }

  @Override
  public final void onStepAdvanced() {
    final WizardPage current = pageStack.getCurrentPage();

    if (current != null) {
      KitInfo kit = viewModel.kitInfo;
      // The kit preview leads to parts selection only when the kit is known and has assembly
      // instructions; otherwise the assembly pages are bypassed.
      if (current instanceof KitPreviewFragment) {
        // Kit is unknown or has no assembly instructions, so skip to additional steps
        if (kit == null || kit.getInstructions().isEmpty()) {
          showNextAdditionalStep(null);
        } else {
          showPage(new PartsSelectionPage(viewModel.kitType, kit));
        }

      } else if (current instanceof PartsSelectionFragment) {
        showNextAdditionalStep(null);

      } else if (current instanceof AssemblyInstructionsFragment) {
        // The instruction is looked up in the additional-steps list. If it is not there, indexOf
        // gives -1, so the first additional step is shown next.
        KitInstructionSource source = (KitInstructionSource) current;
        showNextAdditionalStep(source.getInstruction());

      } else if (current instanceof AdditionalStepPreviewFragment) {
        KitInstructionSource source = (KitInstructionSource) current;
        // Advancing from an additional step's preview opens the assembly page for that same step,
        // not the next step.
        showPage(new PartAssemblyPage(kit, source.getInstruction()));
      }
    }
  }

  private void showNextAdditionalStep(KitInstructionInfo step) {
    KitInfo kit = viewModel.kitInfo;
    // Without kit info there are no additional steps to walk, so the wizard logs a warning and
    // goes straight to setup.
    if (kit == null) {
      LOGGER.at(Level.WARNING)
          .withInjectedLogSite("com/google/android/things/companion/app/assembly/AssemblyActivity", "showNextAdditionalStep",
              134, "AssemblyActivity.java").log("No kit info found, continuing to setup");
      launchSetup();
      return;
    }
    List<KitInstructionInfo> additionalSteps = kit.getAdditionalSteps();
    if (additionalSteps == null || additionalSteps.isEmpty()) {
      launchSetup();
      return;
    }

    // A null step means "start from the beginning". For example, null gives position -1 and next
    // 0, the first step. With 3 steps and the current one at index 2, next is 3, which is not
    // below 3, so setup launches.
    int position = step == null ? -1 : additionalSteps.indexOf(step);
    int nextPosition = position + 1;
    if (nextPosition < additionalSteps.size()) {
      showPage(new AdditionalStepPageFactory(additionalSteps.get(nextPosition)));
    } else {
      launchSetup();
    }
  }

  /** Continues to device setup once the assembly steps are done */
  public final void launchSetup() {
    // When the platform check says setup should be skipped, a dialog with a SkipSetupCallback is
    // shown in place of SetupActivity, and nothing is launched here.
    if (PlatformUtils.shouldSkipSetup(this)) {
      KitSelectionPageFactory.showDialog(this, new SkipSetupCallback(this));
      return;
    }

    Intent setupIntent = SetupActivity.createIntent(this, viewModel.kitInfo);
    setupIntent.putExtra("extra.STARTED_FROM_WIZARD", true);
    // Request code 1 must match the case in onActivityResult that handles the setup outcome.
    startActivityForResult(setupIntent, 1);
    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    switch (requestCode) {
      case 1:
        // RESULT_OK and the codes 2 and 3 all count as a finished setup and end the flow. Only
        // RESULT_OK may show the first-setup dialog. Any other result leaves the wizard where it
        // was.
        if (resultCode == Activity.RESULT_OK
            || resultCode == 2
            || resultCode == 3) {
          NearbySetupUtils.logEvent(new DeviceSetupEvent("DEVICE_SETUP_COMPLETED"));
          if (resultCode == Activity.RESULT_OK) {
            FirstSetupCompleteDialogFragment.showIfNeeded(this);
          }
          onFlowFinished();
        }
        break;
      default:
        // Results for other request codes go to the base class.
        super.onActivityResult(requestCode, resultCode, data);
        break;
    }
  }

  @Override
  protected final WizardPageFactory createInitialPage() {
    // Defaults to false when the extra is absent, for example when the activity was started
    // without createIntent.
    boolean launchedAfterSignIn = getIntent().getBooleanExtra(LAUNCHED_AFTER_SIGN_IN, false);
    return new SetupFlowChoice(launchedAfterSignIn);
  }

  @Override
  public final void onFlowFinished() {
    // Image memory is released here as well as in onDestroy, so cached images are dropped as soon
    // as the flow ends.
    ImageLoader.getRetriever(this).clearMemory();
    super.onFlowFinished();
  }
}
