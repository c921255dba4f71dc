/*
 * Asks for the password of one Wi-Fi network, whose SSID and auth type come from newInstance. The
 * page is its own TextWatcher, so each edit re-checks the text with WifiSecurityValidator and
 * enables or greys out the primary button. Pressing it, or the keyboard's next action through
 * PasswordEditorActionListener, validates again: a valid password hides the keyboard and goes to
 * the PasswordListener found from this page, while an invalid one shows an error on the input
 * layout.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.google.android.things.companion.app.widget.WizardPageLayout;

/** Wizard page for requesting the password of a Wi-Fi network. */
  public final class WifiPasswordFragment extends WizardPage implements TextWatcher {

  private static final String ARG_WIFI_SSID = "wifi_network";
  private static final String ARG_WIFI_AUTH_TYPE = "wifi_auth_type";

  /**
   * Stays 0 when the page has no arguments, and that is then the value the validator receives.
   */
  private int authType;
  private TextInputLayout inputLayout;
  private EditText passwordField;

  public static WifiPasswordFragment newInstance(String ssid, int authType) {
    Bundle arguments = new Bundle();
    arguments.putString(ARG_WIFI_SSID, ssid);
    arguments.putInt(ARG_WIFI_AUTH_TYPE, authType);

    WifiPasswordFragment fragment = new WifiPasswordFragment();
    fragment.setArguments(arguments);
    return fragment;
  }

  @Override
  public final String getScreenName() {
    return "wifi_password";
  }

  @Override
  public final View onCreateScreenView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.wifi_password, container, false);
  }

  @Override
  public final void onScreenViewCreated(View view, Bundle savedInstanceState) {
    WizardPageLayout pageLayout = view.findViewById(R.id.wizard_page);
    if (arguments != null) {
      pageLayout.setMessage(arguments.getString(ARG_WIFI_SSID));
      authType = arguments.getInt(ARG_WIFI_AUTH_TYPE);
    }

    inputLayout = view.findViewById(R.id.container_edit_text_password);
    passwordField = view.findViewById(R.id.edit_text_password);
    passwordField.addTextChangedListener(this);
    // PasswordEditorActionListener calls onNextPressed, so the keyboard path runs the same checks
    // as the button.
    passwordField.setOnEditorActionListener(new PasswordEditorActionListener(this));
  }

  /**
   * Must run after the view exists, because updateNextButton reads passwordField and uses
   * navigator, not the builder passed in.
   */
  @Override
  public final void configurePage(WizardPageBuilder builder) {
    builder.setNextButtonText(R.string.button_continue);
    builder.setPrimaryButtonAdvances(true);
    updateNextButton();
  }

  @Override
  public final boolean onBackPressed() {
    KitSelectionPageFactory.buildRetryDialog(getContext(), navigator).show();
    return true;
  }

  @Override
  public final boolean onNextPressed() {
    // Verifications of passwords
    if (!WifiSecurityValidator.isValidPassword(authType, passwordField.getText())) {
      inputLayout.setError(getString(R.string.error_incorrect_password));
    } else {
      // Without a listener, a valid password simply stays on the page.
      PasswordListener listener = KitSelectionPageFactory.findInstance(this, PasswordListener.class);
      if (listener != null) {
        InputMethodManager imm =
            (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
          // Flags 0 hides the keyboard no matter how it was shown.
          imm.hideSoftInputFromWindow(passwordField.getWindowToken(), 0 /* flags */);
        }
        String setupPassword = passwordField.getText().toString();
        listener.onPasswordEntered(setupPassword);
      }
    }
    // Always true, even for an invalid password, so the press counts as handled;
    // PasswordEditorActionListener returns this value.
    return true;
  }

  @Override
  public final void beforeTextChanged(CharSequence text, int start, int before, int count) {
    // No-op
  }

  @Override
  public final void onTextChanged(CharSequence text, int start, int before, int count) {
    // Re-validates on each change, so the button state follows the text keystroke by keystroke.
    updateNextButton();
  }

  @Override
  public final void afterTextChanged(Editable editable) {
    // No-op
  }

  /** Enables the primary button only while the entered password is valid. */
  private void updateNextButton() {
    // The field's Editable is passed directly; the style toggles between R.color.accent and
    // R.color.button_disabled along with the enabled state.
    boolean enable = WifiSecurityValidator.isValidPassword(authType, passwordField.getText());
    navigator.setNextEnabled(enable);
    navigator.setNextStyle(enable ? R.color.accent : R.color.button_disabled);
  }
}
