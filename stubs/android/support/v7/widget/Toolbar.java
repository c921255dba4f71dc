// Stand-in for the support library's v7 Toolbar: the framework Toolbar with the short names its callers use.
package android.support.v7.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

/** An app bar created from layouts; the navigation button is set through b/a. */
public class Toolbar extends android.widget.Toolbar {

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the navigation button's icon. */
    public void b(Drawable icon) {
        setNavigationIcon(icon);
    }

    /** Sets the navigation button's content description from a string resource. */
    public void b(int resId) {
        setNavigationContentDescription(resId);
    }

    /** Sets what a click on the navigation button does. */
    public void a(View.OnClickListener listener) {
        setNavigationOnClickListener(listener);
    }
}
