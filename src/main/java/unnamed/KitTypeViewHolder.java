/*
 * Holds the name and icon views of one kit row, plus the fragment that owns the list. The click
 * listener is installed once, at construction, and calls back into that fragment. The adapter
 * fills the views and kitTypeInfo on every bind.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.things.companion.kitapi.data.KitTypeInfo;

/** ViewHolder for a kit icon. */
final class KitTypeViewHolder extends RecyclerViewHolder {
  public final TextView nameView;
  public final ImageView iconView;
  public final KitTypesListFragment owner;
  /**
   * onBindViewHolder sets this on every bind. The click listener reads it at click time, so a
   * recycled holder reports the kit it currently shows.
   */
  public KitTypeInfo kitTypeInfo;

  public KitTypeViewHolder(KitTypesListFragment owner, View view) {
    super(view);
    this.owner = owner;
    // The kit name goes into the R.id.message view.
    nameView = view.findViewById(R.id.message);
    iconView = view.findViewById(R.id.image);
    // Set on the whole row view, so a tap anywhere on the row selects the kit.
    view.setOnClickListener(new KitTypeClickListener(this));
  }
}
