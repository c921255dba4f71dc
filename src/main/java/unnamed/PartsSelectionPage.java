/*
 * A wizard page factory for choosing a part: getTag joins a prefix with the kit type name, and
 * createPage builds a PartsSelectionFragment for that kit type and kit.
 */
package unnamed;

import com.google.android.things.companion.kitapi.data.KitInfo;
import com.google.android.things.companion.kitapi.data.KitTypeInfo;

/**
 * Navigation target for the "select kit piece to assemble" phase of the setup wizard.
 */
public final class PartsSelectionPage implements WizardPageFactory {
  private final KitTypeInfo kitTypeInfo;

  private final KitInfo kitInfo;

  public PartsSelectionPage(KitTypeInfo kitTypeInfo, KitInfo kitInfo) {
    this.kitTypeInfo = kitTypeInfo;
    this.kitInfo = kitInfo;
  }

  @Override
  public final String getTag() {
    String name = String.valueOf(this.kitTypeInfo.getName());
    // No separator goes between prefix and name, and a null name gives "PartsSelectionnull".
    return name.length() != 0 ? "PartsSelection".concat(name) : new String("PartsSelection");
  }

  @Override
  public final WizardPage createPage() {
    return PartsSelectionFragment.newInstance(this.kitTypeInfo, this.kitInfo);
  }
}
