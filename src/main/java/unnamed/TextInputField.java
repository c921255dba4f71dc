/*
 * Records the EditText child as TextInputLayout adds it, so callers can reach the field directly.
 */
package unnamed;

import android.content.Context;
import android.support.design.widget.TextInputLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

/** A {@link TextInputLayout} that keeps its text field at hand, as the design library's does. */
public class TextInputField extends TextInputLayout {
    /** The wrapped text field, set when it is added. */
    public EditText editText;

    public TextInputField(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        // Recorded after super.addView; editText stays null until an EditText is added, and a
        // later one replaces it.
        if (child instanceof EditText) {
            editText = (EditText) child;
        }
    }
}
