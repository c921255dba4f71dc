/*
 * Lists the names of the given categories, one TextView row each, as the nested child list inside
 * an expanded category row of CategoryListAdapter.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * RecyclerView.Adapter which lists the apps of a category by name.
 */
final class CategoryItemAdapter extends RecyclerAdapter<RecyclerViewHolder> {

    private final List<Category> items;

    public CategoryItemAdapter(List<Category> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder baseHolder, int position) {
        // The root of the inflated row layout is cast straight to a TextView, so that layout must
        // keep a TextView as its root.
        TextView nameView = (TextView) baseHolder.itemView;
        nameView.setText(items.get(position).name);
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.list_item_category_app, parent, false /* attachToRoot */);
        return new RecyclerViewHolder(view) {};
    }
}
