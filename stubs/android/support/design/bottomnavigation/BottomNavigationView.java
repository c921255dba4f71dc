// Stand-in for the design library's BottomNavigationView: a horizontal LinearLayout with one tab per menu item.
package android.support.design.bottomnavigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

/**
 * Shows the items of the menu named by the layout's app:menu attribute as equal-width tabs. The
 * first item starts selected; a tap or a call to setSelectedItemId reports the item to the
 * listener, and the item becomes selected unless the listener answers false.
 */
public class BottomNavigationView extends LinearLayout {

    /** Told of each selected item. */
    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }

    /** The selection listener. */
    public OnNavigationItemSelectedListener selectedListener;

    private final Menu menu;

    public BottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // A popup menu is the framework's way to get an empty Menu to inflate into.
        menu = new PopupMenu(context, this).getMenu();
        int menuRes = attrs == null ? 0
                : attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "menu", 0);
        if (menuRes != 0) {
            new MenuInflater(context).inflate(menuRes, menu);
        }
        // Any number of items gets a tab here, unlike the library, which throws
        // IllegalArgumentException when the menu holds more than five items.
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            TextView tab = new TextView(context);
            tab.setText(item.getTitle());
            tab.setCompoundDrawablesWithIntrinsicBounds(null, item.getIcon(), null, null);
            tab.setGravity(Gravity.CENTER);
            tab.setOnClickListener(v -> setSelectedItemId(item.getItemId()));
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        if (menu.size() > 0) {
            check(menu.getItem(0));
        }
    }

    /** Selects the item with this id, as a tap on its tab does. */
    public void setSelectedItemId(int itemId) {
        MenuItem item = menu.findItem(itemId);
        if (item != null && (selectedListener == null || selectedListener.onNavigationItemSelected(item))) {
            check(item);
        }
    }

    /** Marks the item and its tab selected and every other one not. */
    private void check(MenuItem selected) {
        for (int i = 0; i < menu.size(); i++) {
            boolean on = menu.getItem(i) == selected;
            menu.getItem(i).setChecked(on);
            getChildAt(i).setSelected(on);
            // Unselected tabs are dimmed so the selected one stands out without extra art.
            getChildAt(i).setAlpha(on ? 1f : 0.6f);
        }
    }
}
