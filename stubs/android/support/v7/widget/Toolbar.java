// Stand-in for the support library's v7 Toolbar: the framework Toolbar.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;

/** An app bar created from layouts. */
public class Toolbar extends android.widget.Toolbar {

    /**
     * The support Toolbar also has a Context-only constructor, which this stub lacks.
     */
    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
