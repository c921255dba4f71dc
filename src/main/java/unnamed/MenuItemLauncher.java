/*
 * Static only, with a private constructor; launch passes the context straight to
 * KitSelectionPageFactory.openLicenses.
 */
package unnamed;

import android.content.Context;

/** Opens the screen behind the home drawer's licences item. */
public final class MenuItemLauncher {
    private MenuItemLauncher() {
    }

    public static void launch(Context context) {
        KitSelectionPageFactory.openLicenses(context);
    }
}
