/*
 * Binds each category to a row with an icon, a title and a nested list of its apps, which the
 * header opens and closes. Rows whose category has apps get a CategoryItemAdapter for the child
 * list and use the holder as the header's click listener. Whether such a row starts open depends
 * on whether the device has a Rainbow HAT.
 */
package unnamed;

import android.support.annotation.DrawableRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

final class CategoryListAdapter extends RecyclerAdapter<RecyclerViewHolder> {

    private final DeviceEntity deviceEntity;
    private final List<Category> categories;

    public CategoryListAdapter(DeviceEntity deviceEntity, List<Category> categories) {
        this.deviceEntity = deviceEntity;
        this.categories = categories;
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder baseHolder, int position) {
        CategoryViewHolder holder = (CategoryViewHolder) baseHolder;

        Category category = categories.get(position);
        final boolean isTestPage = !deviceEntity.hasRainbowHat;
        // Looks up the drawable resource named by category.icon, using the row's context.
        @DrawableRes int categoryIcon = ResourceUtils.getResourceId(holder.itemView.getContext(), "drawable", category.icon);

        holder.headerItem.setIcon(categoryIcon);
        holder.headerItem.setTitle(category.name);
        if (category.apps.size() > 0) {
            holder.headerItem.setSubtitle(holder.itemView.getContext().getString(R.string.category_list_item_subtitle));
            holder.headerItem.setOnClickListener(holder);

            // Holders are recycled, so visibility and rotation are first reset to the expanded
            // state, giving toggleExpanded a known starting point: one toggle then leaves the list
            // hidden and the arrow at 180.
            holder.arrowIcon.setVisibility(View.VISIBLE);
            holder.arrowIcon.setRotation(0);
            holder.childList.setVisibility(View.VISIBLE);
            holder.childList.setAdapter(new CategoryItemAdapter(category.apps));

            if (!isTestPage) {
                // Start collapsed when the device has a Rainbow HAT.
                holder.toggleExpanded();
            }
        } else {
            // Categories with no apps get no subtitle, no click handling and no arrow, and their
            // child list stays hidden.
            holder.headerItem.setSubtitle(null);
            holder.headerItem.setOnClickListener(null);
            holder.headerItem.setClickable(false);

            holder.arrowIcon.setVisibility(View.GONE);
            holder.arrowIcon.setRotation(0);
            holder.childList.setVisibility(View.GONE);
        }
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.list_item_category, parent, false /* attachToRoot */);
        return new CategoryViewHolder(view);
    }
}
