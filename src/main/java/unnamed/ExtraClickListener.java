package unnamed;

import android.view.View;

/* package */ final
class ExtraClickListener implements View.OnClickListener {
  private final ExtraViewHolder holder;

  @Override
  public final void onClick(View view) {
    KitTypesListFragment owner = holder.owner;
    ExtraItem item = holder.item;
  }

  /**
   * Keeps the holder so a click reads its currently bound item.
   */
  ExtraClickListener(ExtraViewHolder holder) {
    this.holder = holder;
  }
}
