// Stand-in for the design library's TextInputLayout: a vertical LinearLayout around an EditText.
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

/** Wraps a text field and shows its input errors. */
public class TextInputLayout extends LinearLayout {

    public TextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** Shows the error on the wrapped field; null clears it. */
    public void setError(CharSequence error) {
        // The error goes to the field's own popup through EditText.setError, unlike the library,
        // which shows it as a line of text below the field.
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof EditText) {
                ((EditText) getChildAt(i)).setError(error);
                return;
            }
        }
    }
}
