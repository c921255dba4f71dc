/*
 * Wizard page where the user types an SSID, picks a security type from a spinner and types a
 * password. Password edits and spinner changes call refreshValidity, which enables and styles the
 * Next button from WifiSecurityValidator. onNextPressed runs the checks again, sets an error on
 * the field that failed, and otherwise hides the keyboard and sends the network and password on.
 * getSecurityType turns the spinner position into a security type and is shared with
 * SecuritySpinnerListener. The page methods and callbacks read views that onScreenViewCreated
 * looks up.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

/**
 * Page for entering a network by hand. It passes the SSID, security type and password to a
 * CredentialsListener found through KitSelectionPageFactory.
 */
public final class CustomWifiFragment extends WizardPage
    implements TextWatcher, TextView.OnEditorActionListener {

  private Spinner securitySpinner;
  /**
   * Public so SecuritySpinnerListener can switch its IME action between Done and Next.
   */
  public EditText ssidInput;
  private TextInputLayout ssidLayout;
  /**
   * Public so SecuritySpinnerListener can move focus here after a security change.
   */
  public EditText passwordInput;
  /**
   * Public so SecuritySpinnerListener can hide it for type 1 and show it for the other types.
   */
  public TextInputLayout passwordLayout;

  @Override
  public final View onCreateScreenView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.setup_wifi_custom_fragment, container, false);
  }

  @Override
  public final void onScreenViewCreated(View view, Bundle savedInstanceState) {
    this.ssidInput = view.findViewById(R.id.custom_wifi_ssid_input);
    this.ssidLayout = view.findViewById(R.id.custom_wifi_ssid_input_container);
    this.passwordInput = view.findViewById(R.id.custom_wifi_password_input);
    this.passwordLayout = view.findViewById(R.id.custom_wifi_password_input_container);
    this.securitySpinner = view.findViewById(R.id.security_spinner);
    // Done on either field triggers onNextPressed. Only password edits re-check validity as the user
    // types.
    this.ssidInput.setOnEditorActionListener(this);
    this.passwordInput.setOnEditorActionListener(this);
    this.passwordInput.addTextChangedListener(this);

    // The order of this array must match the positions that getSecurityType maps to types.
    ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this.getContext(),
        R.array.custom_network_security_options,
        android.R.layout.simple_spinner_item);

    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    this.securitySpinner.setAdapter(adapter);
    this.securitySpinner.setOnItemSelectedListener(new SecuritySpinnerListener(this));
  }

  @Override
  public final void configurePage(WizardPageBuilder builder) {
    builder.setNextButtonText(R.string.custom_network);
    builder.setNextButtonVisible(true);
    // Sets the first Next state here, because the text watcher only fires on later password edits.
    this.refreshValidity();
  }

  @Override
  public final String getScreenName() {
    return "custom_wifi";
  }

  @Override
  public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
    if (actionId == EditorInfo.IME_ACTION_DONE) {
      this.onNextPressed();
    }

    // Returns false so the editor action is never reported as consumed, even after the page has
    // moved on.
    return false;
  }

  @Override
  public final boolean onBackPressed() {
    // Returns true to mark back as handled once the navigator has gone back.
    this.navigator.goBack();
    return true;
  }

  @Override
  public final boolean onNextPressed() {
    boolean result = false;

    // An empty SSID only sets an error, and the method returns false. refreshValidity never checks
    // the SSID, so this is where it is caught.
    if (this.ssidInput.getText().length() == 0) {
      this.ssidLayout.setError(this.getString(R.string.qs_error_non_empty_ssid));
    } else {
      int type = getSecurityType();

      // The password is checked against the type currently selected, so changing the spinner
      // changes which passwords pass.
      if (!WifiSecurityValidator.isValidPassword(this.getSecurityType(), this.passwordInput.getText())) {
        this.passwordLayout.setError(this.getString(R.string.qs_error_invalid_passphrase));
      } else {
        // If no listener is found, nothing is sent, no error is shown and the method returns
        // false.
        CredentialsListener listener = KitSelectionPageFactory.findInstance(this, CredentialsListener.class);

        if (listener != null) {
          InputMethodManager inputMethodManager = ((InputMethodManager)
              this.getContext().getSystemService(Context.INPUT_METHOD_SERVICE));

          // Hides the keyboard before the listener is called.
          if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(this.passwordInput.getWindowToken(), 0);
          }

          listener.onCredentialsEntered(WifiNetworkConfig.of(this.ssidInput.getText().toString(),
              type), this.passwordInput.getText().toString());

          result = true;
        }
      }
    }

    return result;
  }

  @Override
  public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public final void onTextChanged(CharSequence s, int start, int before, int count) {
    this.refreshValidity();
  }

  @Override
  public final void afterTextChanged(Editable s) {
  }

  /**
   * Maps spinner position 0 to 1, 1 to 2 and 2 to 3. Any other position, including no selection,
   * falls back to 1, the type the page treats as open.
   */
  final int getSecurityType() {
    int result;

    switch (this.securitySpinner.getSelectedItemPosition()) {
      case 0:
        result = 1;
        break;
      case 1:
        result = 2;
        break;
      case 2:
        result = 3;
        break;
      default:
        result = 1;
    }

    return result;
  }

  /**
   * Checks only the password against the current type, so Next can be enabled while the SSID is
   * still empty.
   */
  final void refreshValidity() {
    Editable password = this.passwordInput.getText();
    boolean valid = WifiSecurityValidator.isValidPassword(this.getSecurityType(), password);
    this.navigator.setNextEnabled(valid);
    this.navigator.setNextStyle(valid ? R.style.DeaconWizardPage_Toolbar_Colored
        : R.style.DeaconWizardPage_Toolbar);
  }
}
