/*
 * Keeps the title view of an app-list section header, which AppListAdapter fills with the section
 * label.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

final class HeaderViewHolder extends RecyclerViewHolder {
    public final TextView titleView;

    HeaderViewHolder(View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.label);
    }
}
