/*
 * Lets the keyboard's next action submit the password page, returning whatever
 * WifiPasswordFragment.onNextPressed reports.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * A {@link TextView.OnEditorActionListener} for the password field. This triggers the next action
 * when {@link EditorInfo#IME_ACTION_NEXT} happens.
 */
final class PasswordEditorActionListener implements TextView.OnEditorActionListener {
  private final WifiPasswordFragment fragment;

  PasswordEditorActionListener(WifiPasswordFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
    boolean handled = false;
    // A null event passes both event checks; with an event, only the Enter key-down counts, so the
    // matching key-up does not submit a second time.
    if ((event == null || event.getAction() == KeyEvent.ACTION_DOWN)
        && actionId == EditorInfo.IME_ACTION_NEXT
        && (event == null || event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
      // onNextPressed always returns true, so a matched action is reported as consumed.
      handled = fragment.onNextPressed();
    }
    return handled;
  }
}
