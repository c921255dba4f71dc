package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.things.companion.app.HomeActivity;
import com.google.android.things.companion.app.assembly.AssemblyActivity;
import com.google.android.things.companion.app.widget.WizardPageLayout;

/** Asks the user for permission to transmit diagnostic data. */
public final class DiagnosticsConsentFragment extends WizardPage {

    private WizardPageLayout layout;

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_diagnostics_consent, container, false);
  }

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    // Keep a reference to the page layout.
    layout = (WizardPageLayout) view;

    layout.hideProgress();
  }

  @Override
  public final void configurePage(WizardPageBuilder builder) {
    // Back is offered as a plain choice and Next is highlighted as the suggested one.
    builder.getHeader().setProgressVisible(false);
    builder.setBackButtonText(R.string.consent_decline);
    builder.setBackButtonVisible(true);
    builder.setBackButtonHighlighted(false);
    builder.setNextButtonText(R.string.consent_accept);
    builder.setNextButtonVisible(true);
    builder.setNextButtonHighlighted(true);
    builder.setNextStyle(R.color.accent);
  }

  /**
   * Back declines. Reporting settings are left untouched, but device setup still proceeds.
   * Returning true means the default back handling does not run.
   */
  @Override
  public final boolean onBackPressed() {
    // The user does not want to participate, so continue to device assembly without enabling
    // reporting.
    startHomeAndAssembly();
    return true;
  }

  @Override
  public final boolean onNextPressed() {
    // Both reporting flags are saved before navigation starts.
    final Context context = getContext();

    // The user consents to reporting, so we record that it's enabled for the app.
    KitSelectionPageFactory.setCrashCollectionEnabled(context, true);

    // In addition, if they're seeing this screen, enable it for the device.
    String reportingEnabledDevice = context.getString(PreferenceKeys.REPORTING_ENABLED_DEVICE);
    // commit() writes synchronously, so the device flag is stored before the next activities
    // launch.
    PreferencesHelper.getDefaultSharedPreferences(context).edit().putBoolean(reportingEnabledDevice, true).commit();

    // Fire off the device setup event.
    startHomeAndAssembly();
    return true;
  }

  /**
   * Logs a device setup event and starts {@link HomeActivity} together with
   * {@link AssemblyActivity}.
   */
  private void startHomeAndAssembly() {
    // Log the start of device setup.
    ToolkitEvent event = new DeviceSetupEvent(DeviceSetupEvent.BEGIN_DEVICE_SETUP);
    NearbySetupUtils.logEvent(event);
    // startActivities stacks the intents: AssemblyActivity ends up on top of HomeActivity, so
    // leaving assembly returns to home.
    getActivity().startActivities(new Intent[] {
        new Intent(getActivity(), HomeActivity.class),
        AssemblyActivity.createIntent(getActivity(), true)
    });
    // Applies the transition to the launch just requested, so it must follow startActivities.
    getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    navigator.finish();
  }

  @Override
  public final String getScreenName() {
    return SCREEN_NAME;
  }

  /** Name of this screen for analytics. */
  public static final String SCREEN_NAME = "diagnostics_consent";
}
