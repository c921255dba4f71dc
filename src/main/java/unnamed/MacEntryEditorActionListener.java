/*
 * Handles the IME action of the MAC field. GO with a complete address submits the page through
 * onNextPressed.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

final class MacEntryEditorActionListener implements TextView.OnEditorActionListener {
  private final MacEntryFragment fragment;

  MacEntryEditorActionListener(MacEntryFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
    // Any other action, or GO on incomplete input, returns true, so the event counts as consumed.
    // onNextPressed also returns true.
    return actionId == EditorInfo.IME_ACTION_GO && this.fragment.macInput.isComplete()
        ? this.fragment.onNextPressed()
        : true;
  }
}
