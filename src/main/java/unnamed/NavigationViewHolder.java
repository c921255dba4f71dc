/*
 * Builds a vertical drawer panel from its XML attributes while it is constructed. A header
 * container comes first, and the optional header layout is inflated into it. Next, an empty
 * framework Menu is filled from the menu resource, and each item visible at that moment gets one
 * tappable TextView row. Each row keeps a reference to its MenuItem and reports taps through the
 * public listener field, which can be set or replaced at any time after construction.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

/**
 * The drawer's navigation view (the design library's NavigationView): the header named by the
 * layout's app:headerLayout on top, then one row per visible item of the menu named by app:menu.
 * A tap on a row reports the item to {@link #itemSelectedListener}.
 */
public class NavigationViewHolder extends LinearLayout {
    private static final String APP_NAMESPACE = "http://schemas.android.com/apk/res-auto";

    public final Menu menu;
    public final Presenter presenter;
    public NavigationItemSelectedListener itemSelectedListener;

    public NavigationViewHolder(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        presenter = new Presenter(context);
        // The header container is added before any row, so it stays at index 0 and sits on top
        // even when no header layout is given.
        addView(presenter.headerLayout,
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // With null attributes, or with no headerLayout attribute, the id is 0 and no header is
        // inflated.
        int headerRes = attrs == null ? 0
                : attrs.getAttributeResourceValue(APP_NAMESPACE, "headerLayout", 0);
        if (headerRes != 0) {
            // attachToRoot true puts the inflated header inside the header container, not directly
            // into this view.
            LayoutInflater.from(context).inflate(headerRes, presenter.headerLayout, true);
        }

        // A popup menu is the framework's way to get an empty Menu to inflate into.
        menu = new PopupMenu(context, this).getMenu();
        int menuRes = attrs == null ? 0 : attrs.getAttributeResourceValue(APP_NAMESPACE, "menu", 0);
        if (menuRes != 0) {
            new MenuInflater(context).inflate(menuRes, menu);
        }
        // Rows are built only here, so an item added to the menu or made visible later gets no
        // row.
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).isVisible()) {
                addView(createRow(context, menu.getItem(i)),
                        new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
        }
    }

    private TextView createRow(Context context, final MenuItem item) {
        TextView row = new TextView(context);
        // Converts 16dp to pixels for the current density and truncates the result. For example,
        // at density 2.625 it gives 42.0, so the padding is 42 px.
        int padding = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        row.setPadding(padding, padding, padding, padding);
        row.setCompoundDrawablePadding(padding);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setText(item.getTitle());
        row.setCompoundDrawablesRelativeWithIntrinsicBounds(item.getIcon(), null, null, null);
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap before any listener is set is dropped, and the listener's boolean result
                // is ignored.
                if (itemSelectedListener != null) {
                    itemSelectedListener.onNavigationItemSelected(item);
                }
            }
        });
        return row;
    }

    /** Holds the header container, as the design library's menu presenter does. */
    public static final class Presenter {
        public final LinearLayout headerLayout;

        Presenter(Context context) {
            headerLayout = new LinearLayout(context);
            headerLayout.setOrientation(VERTICAL);
        }
    }
}
