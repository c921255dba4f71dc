/*
 * Holds one category row and expands or collapses its child list when the header is clicked;
 * CategoryListAdapter sets this holder as the header's listener.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.google.android.things.companion.app.widget.GenericListItem;

final class CategoryViewHolder extends RecyclerViewHolder implements View.OnClickListener {
    public GenericListItem headerItem;
    public ImageView arrowIcon;
    public RecyclerView childList;

    public CategoryViewHolder(View itemView) {
        super(itemView);
        this.headerItem = itemView.findViewById(R.id.category_header_item);
        this.arrowIcon = itemView.findViewById(R.id.arrow_icon);
        this.childList = itemView.findViewById(R.id.category_child_apps);
    }

    @Override
    public void onClick(View view) {
        toggleExpanded();
    }

    void toggleExpanded() {
        // Flips the list's visibility and the arrow between 0 and 180 degrees together; any
        // rotation other than 0 goes back to 0.
        boolean visible = childList.getVisibility() == View.VISIBLE;
        childList.setVisibility(visible ? View.GONE : View.VISIBLE);
        arrowIcon.setRotation(arrowIcon.getRotation() == 0 ? 180 : 0);
    }
}
