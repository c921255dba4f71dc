// Stand-in for the design library's FloatingActionButton: a framework ImageButton.
package android.support.design.floatingactionbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

/** The round action button of a list screen; its icon comes from android:src. */
public class FloatingActionButton extends ImageButton {

    public FloatingActionButton(Context context, AttributeSet attrs) {
        // This stub draws a plain ImageButton, not the library's round, raised button.
        super(context, attrs);
    }
}
