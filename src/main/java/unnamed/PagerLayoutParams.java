/*
 * Frame layout parameters read from XML plus an isDecor flag. The flag starts false and is set by
 * code, not by XML attributes.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Layout parameters of a ViewPager child; a decor child stays when the pages are dropped. */
public class PagerLayoutParams extends FrameLayout.LayoutParams {
    public boolean isDecor;

    public PagerLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
