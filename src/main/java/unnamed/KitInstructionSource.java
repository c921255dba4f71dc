/*
 * Supplies a kit instruction object to whatever needs one.
 */
package unnamed;

import com.google.android.things.companion.kitapi.data.KitInstructionInfo;

/**
 * Provides a {@link KitInstructionInfo}.
 */
public interface KitInstructionSource {

  KitInstructionInfo getInstruction();
}
