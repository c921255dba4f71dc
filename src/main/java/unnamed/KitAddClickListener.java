/*
 * Finds the IMX7D kit type in the kit catalog, loads its kit info and shows the add peripherals
 * page through the fragment's navigator.
 */
package unnamed;

import android.view.View;

import com.google.android.things.companion.kitapi.data.KitInfo;
import com.google.android.things.companion.kitapi.data.KitTypeInfo;

final class KitAddClickListener implements View.OnClickListener {
  private final DeviceDetailsFragment fragment;

  @Override
  public final void onClick(View view) {
    KitRepository kitCatalog = new KitRepository(fragment.getContext());
    for (KitTypeInfo kit : kitCatalog.getKitTypes()) {
      if (KitIdResolver.IMX7D_KIT == kit.getId()) {
        KitInfo kitInfo = kitCatalog.getKitInfo(kit.getId());
        fragment.navigator.showPage(
            new AddPeripheralsPage(kit, kitInfo));
        // Stops at the first match; if no kit type matches, the tap does nothing.
        break;
      }
    }
  }

  KitAddClickListener(DeviceDetailsFragment fragment) {
    this.fragment = fragment;
  }
}
