package unnamed;

import android.view.View;

import com.google.android.things.companion.kitapi.data.KitInstructionInfo;

/**
 * Click listener for a part's details button. It behaves exactly like a click on the whole row.
 */
final class PartDetailsClickListener implements View.OnClickListener {
  private final PartViewHolder holder;
  private final KitInstructionInfo info;

  @Override
  public final void onClick(View view) {
    PartViewHolder holder = this.holder;
    KitInstructionInfo instructionInfo = this.info;

    holder.listener.onPartSelected(instructionInfo);
  }

  PartDetailsClickListener(PartViewHolder holder, KitInstructionInfo instructionInfo) {
    this.holder = holder;
    this.info = instructionInfo;
  }
}
