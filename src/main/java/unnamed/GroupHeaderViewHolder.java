/*
 * Holds a group header row; KitTypesAdapter sets the title to the group name and hides the divider
 * only on the first row.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

/** ViewHolder for a category header. */
final class GroupHeaderViewHolder extends RecyclerViewHolder {
  public final TextView titleView;
  public final View divider;

  GroupHeaderViewHolder(View view) {
    super(view);
    titleView = view.findViewById(R.id.title);
    divider = view.findViewById(R.id.divider);
  }
}
