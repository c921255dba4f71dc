/*
 * Builds the preview page for one kit type and passes the KitTypeInfo under "kit_type_info", the
 * key KitPreviewFragment.onCreate requires.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.things.companion.kitapi.data.KitTypeInfo;

/** Factory to create {@link KitPreviewFragment}. */
public final class KitPreviewPageFactory implements WizardPageFactory {
  private final KitTypeInfo kitTypeInfo;

  public KitPreviewPageFactory(KitTypeInfo kitTypeInfo) {
    this.kitTypeInfo = kitTypeInfo;
  }

  @Override
  public final String getTag() {
    // String.valueOf turns a null name into "null", giving "KitPreview_null". An empty name gives
    // just "KitPreview_", and a name such as "Starter" gives "KitPreview_Starter".
    String name = String.valueOf(kitTypeInfo.getName());
    return name.length() != 0 ? "KitPreview_".concat(name) : new String("KitPreview_");
  }

  @Override
  public final WizardPage createPage() {
    KitPreviewFragment fragment = new KitPreviewFragment();
    Bundle bundle = new Bundle();
    bundle.putParcelable("kit_type_info", kitTypeInfo);
    fragment.setArguments(bundle);
    return fragment;
  }
}
