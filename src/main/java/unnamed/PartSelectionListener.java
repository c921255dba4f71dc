package unnamed;

import com.google.android.things.companion.kitapi.data.KitInstructionInfo;

/**
 * Implemented by PartsAdapter. View holders keep it to report clicks on a part.
 */
interface PartSelectionListener {

  /**
   * Callback interface for navigating the application to the assembly instructions page for a
   * provided {@link KitInstructionInfo}.
   */
  void onPartSelected(KitInstructionInfo instructionInfo);
}
