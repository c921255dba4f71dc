/*
 * Holds an extra link row. KitTypesAdapter sets item and the label text when it binds the row, and
 * each row's clicks go to an ExtraClickListener made for this holder.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

/** ViewHolder for a button. */
final class ExtraViewHolder extends RecyclerViewHolder {
  public ExtraItem item;
  public final KitTypesListFragment owner;
  public final TextView labelView;

  ExtraViewHolder(KitTypesListFragment owner, View view) {
    super(view);
    this.owner = owner;
    labelView = view.findViewById(R.id.message);
    view.setOnClickListener(new ExtraClickListener(this));
  }
}
