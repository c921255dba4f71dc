package unnamed;

import android.view.View;

import com.google.android.things.companion.kitapi.data.KitInstructionInfo;

/**
 * Listener for click events on a part's list item in
 * {@link PartsSelectionFragment} view recycler adapter. This listener calls
 * {@link PartSelectionListener#onPartSelected(KitInstructionInfo)} when the item is clicked,
 * providing the source {@link PartsAdapter} with callbacks when a part is selected.
 */
final class PartItemClickListener implements View.OnClickListener {
  private final PartViewHolder holder;
  private final KitInstructionInfo info;

  @Override
  public final void onClick(View view) {
    // Uses the same callback as the details button, so both start the same assembly flow and
    // record the visit.
    holder.listener.onPartSelected(info);
  }

  /**
   * The instruction info is captured at bind time. Rebinding a recycled holder installs a new
   * listener.
   */
  PartItemClickListener(PartViewHolder holder, KitInstructionInfo instructionInfo) {
    this.holder = holder;
    this.info = instructionInfo;
  }
}
