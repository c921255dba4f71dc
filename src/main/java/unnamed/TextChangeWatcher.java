/*
 * Acts only in afterTextChanged, checking the final text once per edit; the other two callbacks
 * are empty.
 */
package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

/** Shows its target while the watched text is not empty and hides it (GONE) while it is. */
public final class TextChangeWatcher implements TextWatcher {
    private final View target;

    public TextChangeWatcher(View target) {
        this.target = target;
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable text) {
        // GONE frees the view's layout space, unlike INVISIBLE; a null text counts as empty, and
        // nothing changes before the first edit.
        target.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }
}
