/*
 * Holds a row's view together with the position and view type that the adapter records when it
 * creates and binds the row.
 */
package unnamed;

import android.view.View;

/** One row of a list (RecyclerView.ViewHolder): its view and the position it is bound to. */
public abstract class RecyclerViewHolder {
    public final View itemView;
    /** Set on each bind; -1 (RecyclerView.NO_POSITION) until the row is first bound. */
    int position = -1;
    int itemViewType;

    public RecyclerViewHolder(View itemView) {
        // A null view is rejected when the holder is built, so itemView is never null.
        if (itemView == null) {
            throw new IllegalArgumentException("itemView may not be null");
        }
        this.itemView = itemView;
    }

    /**
     * Returns the position of the last bind, which the adapter sets before onBindViewHolder runs.
     */
    public final int getAdapterPosition() {
        return position;
    }

    public final int getItemViewType() {
        return itemViewType;
    }
}
