/*
 * Creates the add-peripherals wizard page for one kit and kit type, with a tag that is distinct
 * for each kit type name.
 */
package unnamed;

import com.google.android.things.companion.kitapi.data.KitInfo;
import com.google.android.things.companion.kitapi.data.KitTypeInfo;

public final class AddPeripheralsPage implements WizardPageFactory {

  private final KitTypeInfo kitTypeInfo;
  private final KitInfo kitInfo;

  public AddPeripheralsPage(KitTypeInfo kitTypeInfo, KitInfo kitInfo) {
    this.kitTypeInfo = kitTypeInfo;
    this.kitInfo = kitInfo;
  }

  @Override
  public final String getTag() {
    // String.valueOf turns a null name into "null", so the tag becomes "AddPeripheralsPagenull";
    // an empty name yields the bare prefix.
    String kitTypeName = String.valueOf(kitTypeInfo.getName());
    return kitTypeName.length() != 0
        ? "AddPeripheralsPage".concat(kitTypeName) : new String("AddPeripheralsPage");
  }

  @Override
  public final WizardPage createPage() {
    return AddPeripheralsFragment.newInstance(kitTypeInfo, kitInfo);
  }
}
