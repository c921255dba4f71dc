/*
 * A wizard page factory for one part's assembly: getTag names the page after the instruction
 * title, and createPage builds an AssemblyInstructionsFragment for the kit and that instruction.
 */
package unnamed;

import com.google.android.things.companion.kitapi.data.KitInfo;
import com.google.android.things.companion.kitapi.data.KitInstructionInfo;

/**
 * Navigation target for the "assemble part" phase of the setup wizard.
 */
public final class PartAssemblyPage implements WizardPageFactory {
  private final KitInstructionInfo instructionInfo;

  private final KitInfo kitInfo;

  public PartAssemblyPage(KitInfo kitInfo, KitInstructionInfo instructionInfo) {
    this.kitInfo = kitInfo;
    this.instructionInfo = instructionInfo;
  }

  @Override
  public final String getTag() {
    String title = String.valueOf(this.instructionInfo.getTitle());
    // String.valueOf turns a null title into "null", so the tag becomes "PartAssembly_null"; an
    // empty title gives just the prefix.
    return title.length() != 0 ? "PartAssembly_".concat(title) : new String("PartAssembly_");
  }

  @Override
  public final WizardPage createPage() {
    return AssemblyInstructionsFragment.newInstance(this.kitInfo, this.instructionInfo);
  }
}
