/*
 * Calls MacEntryFragment.updateNavigation on each text change, so the Next button and the error
 * follow whether the MAC input is complete.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

final class MacTextWatcher implements TextWatcher {
  private final MacEntryFragment fragment;

  MacTextWatcher(MacEntryFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public final void onTextChanged(CharSequence s, int start, int before, int count) {
    this.fragment.updateNavigation();
  }

  @Override
  public final void afterTextChanged(Editable s) {
  }
}
