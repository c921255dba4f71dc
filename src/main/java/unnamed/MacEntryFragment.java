/*
 * Wizard page where the user types a device MAC address. Setting up the view wires MacTextWatcher
 * and MacEntryEditorActionListener, gets the SETUP ConnectionManager and asks for location
 * permission. A grant starts discovery and opens the keyboard; a denial goes back. Next is enabled
 * only while the input is complete. onNextPressed hands the text to a MacEntryListener and resets
 * the retry display. isRetry is saved with the screen state and read back in onCreateScreen, so
 * the retry title and error come back after the page is recreated.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.google.android.things.companion.app.setup.MacEntryEditText;
import com.google.android.things.companion.app.widget.WizardPageLayout;

/**
 * Page for typing a device MAC address. Discovery starts only after location permission is granted
 * and is stopped again in onPauseScreen().
 */
public final class MacEntryFragment extends WizardPage implements PermissionResultHandler {
  private WizardPageLayout wizardLayout;
  /**
   * Public so MacEntryEditorActionListener can check whether the address is complete.
   */
  public MacEntryEditText macInput;
  private TextView errorText;
  private ConnectionManager setupManager;
  /**
   * One instance is passed to both startDiscovery and stopDiscovery, so the stop call names the
   * same listener. Found and lost devices are ignored.
   */
  private final DeviceScanCallback deviceListener = new NoOpDeviceListener();
  private LocationPermissionHelper permissionHelper;
  /**
   * True while the retry error is showing. It is saved and restored across recreation.
   */
  private boolean isRetry = false;
  private static final String KEY_IS_RETRY = "KEY_IS_RETRY";

  @Override
  public final void onCreateScreen(Bundle savedInstanceState) {
    super.onCreateScreen(savedInstanceState);
    // The bundle is null on first creation, so isRetry keeps its default of false.
    if (savedInstanceState != null) {
      this.isRetry = savedInstanceState.getBoolean(KEY_IS_RETRY);
    }
  }

  @Override
  public final View onCreateScreenView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.setup_mac_entry_fragment, container, false);
  }

  @Override
  public final void onScreenViewCreated(View view, Bundle savedInstanceState) {
    this.wizardLayout = this.rootView.findViewById(R.id.mac_entry_wizard_layout);
    this.errorText = view.findViewById(R.id.mac_entry_error_text);
    this.macInput = view.findViewById(R.id.mac_entry_input);
    this.macInput.addTextChangedListener(new MacTextWatcher(this));
    this.macInput.setOnEditorActionListener(new MacEntryEditorActionListener(this));
    this.setupManager = ConnectionManager.getInstance(this.getContext(), SetupType.SETUP);
    this.permissionHelper = new LocationPermissionHelper(this.getContext(), this);
    this.permissionHelper.ensureLocationPermission();
    // After recreation with a saved retry state, this shows the retry title and error again.
    if (isRetry) {
      showRetryError();
    }
  }

  @Override
  public final void onSaveScreenState(Bundle outState) {
    outState.putBoolean(KEY_IS_RETRY, isRetry);
    super.onSaveScreenState(outState);
  }

  public final void showRetryError() {
    this.wizardLayout.setTitle(R.string.Lets_try_again);
    this.errorText.setVisibility(View.VISIBLE);
    // Set here so that a later save keeps the retry state. onNextPressed clears it.
    this.isRetry = true;
  }

  @Override
  public final void onScreenPermissionsResult(
          int requestCode, String[] permissions, int[] grantResults) {
    // Forwards to the helper, which answers through onPermissionGranted or onPermissionDenied.
    this.permissionHelper.onPermissionsResult(requestCode, permissions, grantResults);
  }

  @Override
  public final void onPermissionGranted(String[] permissions, int requestCode) {
    this.setupManager.startDiscovery(this.deviceListener);
    this.macInput.requestFocus();
    InputMethodManager inputMethodManager = ((InputMethodManager)
        this.getContext().getSystemService(Context.INPUT_METHOD_SERVICE));
    inputMethodManager.showSoftInput(this.macInput, InputMethodManager.SHOW_IMPLICIT);
  }

  @Override
  public final void onPermissionDenied(String[] permissions, int requestCode) {
    this.navigator.goBack();
  }

  @Override
  public final boolean onBackPressed() {
    // Back shows the retry dialog instead of leaving the page, and returns true so the default
    // back is skipped.
    KitSelectionPageFactory.buildRetryDialog(this.getContext(), this.navigator).show();
    return true;
  }

  @Override
  public final void configurePage(WizardPageBuilder builder) {
    builder.setTitle(R.string.enter_mac_address);
    builder.setNextButtonVisible(true);
    builder.setNextStyle(R.style.DeaconWizardPage_Toolbar_Colored);
    this.updateNavigation();
  }

  final void updateNavigation() {
    // Next follows isComplete. The error resource is 0 while the input is complete and
    // mac_entry_error while it is not.
    this.navigator.setNextEnabled(this.macInput.isComplete());
    this.navigator.setErrorRes(this.macInput.isComplete()
        ? 0 : R.string.mac_entry_error);
  }

  @Override
  public final boolean onNextPressed() {
    // Requires a MacEntryListener to be found from this page.
    KitSelectionPageFactory
        .findInstance(this, MacEntryListener.class)
        .startDeviceScan(this.macInput.getText().toString());
    // After the scan starts, the title, error text and isRetry are reset, so a later save does not
    // bring back the retry error.
    NearbySetupUtils.logEvent(new WifiSetupEvent("ENTERED_MAC_ADDRESS"));
    this.wizardLayout.setTitle(R.string.add_product);
    this.errorText.setVisibility(View.GONE);
    this.isRetry = false;
    return true;
  }

  @Override
  public final void onPauseScreen() {
    // Stops discovery before the base pause runs.
    this.setupManager.stopDiscovery(this.deviceListener);
    super.onPauseScreen();
  }

  @Override
  public final String getScreenName() {
    return "mac_entry";
  }
}
