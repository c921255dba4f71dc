// Stand-in for the support library's AppCompatButton: the framework Button.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/** A button whose subclasses pass their own default style. */
public class AppCompatButton extends Button {

    public AppCompatButton(Context context, AttributeSet attrs, int defStyleAttr) {
        // A plain Button here, without the library's AppCompat background tinting.
        super(context, attrs, defStyleAttr);
    }
}
