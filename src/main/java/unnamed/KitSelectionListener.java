package unnamed;

import com.google.android.things.companion.kitapi.data.KitTypeInfo;

/**
 * Interface to be implemented to receive notifications of interest: when the user has selected a
 * particular kit.
 */
public
interface KitSelectionListener {
  /**
   * Indicate that a kit was picked.
   */
  void onKitSelected(KitTypeInfo kitTypeInfo);
}
