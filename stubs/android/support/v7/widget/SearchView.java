// Stand-in for the support library's v7 SearchView: the framework SearchView.
package android.support.v7.widget;

import android.content.Context;

/** A search field shown as a menu item's action view. */
public class SearchView extends android.widget.SearchView {

    /** The framework menu inflater builds action views through this constructor. */
    public SearchView(Context context) {
        // Unlike the support SearchView, this stub has no (Context, AttributeSet) constructor, so
        // a layout file cannot inflate it.
        super(context);
    }
}
