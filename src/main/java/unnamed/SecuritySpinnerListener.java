/*
 * Reacts to a security spinner change. It shows or hides the password field, sets the SSID field's
 * IME action and checks validity again.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;

final class SecuritySpinnerListener implements AdapterView.OnItemSelectedListener {

  private final CustomWifiFragment page;

  SecuritySpinnerListener(CustomWifiFragment page) {
    this.page = page;
  }

  @Override
  public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    // Type 1 is the one treated as open.
    boolean isOpen = this.page.getSecurityType() == 1;
    this.page.passwordLayout.setVisibility(isOpen ? View.GONE : View.VISIBLE);
    // With no password field, Done on the SSID can submit the page; otherwise Next moves on to the
    // password.
    this.page.ssidInput.setImeOptions(isOpen ? EditorInfo.IME_ACTION_DONE : EditorInfo.IME_ACTION_NEXT);
    this.page.passwordInput.requestFocus();
    // The validity check depends on the type, so Next must be updated after every change.
    this.page.refreshValidity();
  }

  @Override
  public final void onNothingSelected(AdapterView<?> parent) {

  }
}
