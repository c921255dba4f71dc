/*
 * Only passes the context, attributes and default style attribute to EditText; it adds no
 * behaviour of its own.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/** The support library's AppCompatEditText: a plain framework EditText here. */
public class AppCompatEditText extends EditText {
    public AppCompatEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
