// Stand-in for the support library's RecyclerView: a ScrollView with a vertical LinearLayout that holds one view per adapter row.
package android.support.v7.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

import unnamed.RecyclerAdapter;
import unnamed.RecyclerViewHolder;

/**
 * A scrolling list of the adapter's rows, all built at once. Rows are built when the adapter is
 * set and again, on the main thread's next turn, after the adapter tells of a change, so several
 * changes in a row end in one rebind (as RecyclerView waits for its next layout).
 */
public class RecyclerView extends ScrollView {
    /** hasFixedSize; the rows' layout does not depend on it. */
    public boolean mHasFixedSize;

    private final LinearLayout rows;
    private final List<RecyclerViewHolder> holders = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Runnable changeObserver = new Runnable() {
        @Override
        public void run() {
            if (!rebuildPending) {
                rebuildPending = true;
                mainHandler.post(rebuild);
            }
        }
    };
    private final Runnable rebuild = new Runnable() {
        @Override
        public void run() {
            rebuildPending = false;
            rebuild();
        }
    };
    private boolean rebuildPending;
    private RecyclerAdapter adapter;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        addView(rows, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setAdapter(RecyclerAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.observable.unregisterObserver(changeObserver);
        }
        this.adapter = adapter;
        holders.clear();
        rows.removeAllViews();
        if (adapter != null) {
            adapter.observable.registerObserver(changeObserver);
        }
        // Rows appear here without a layout manager; the library lays out nothing until
        // setLayoutManager is called.
        rebuild();
    }

    /**
     * Binds every row again. A row whose view type is unchanged keeps its holder and view, as a
     * recycled one would; the others are made anew.
     */
    @SuppressWarnings("unchecked")
    private void rebuild() {
        int count = adapter == null ? 0 : adapter.getItemCount();
        for (int position = 0; position < count; position++) {
            int viewType = adapter.getItemViewType(position);
            RecyclerViewHolder holder = position < holders.size() ? holders.get(position) : null;
            if (holder == null || holder.getItemViewType() != viewType) {
                holder = adapter.createViewHolder(rows, viewType);
                if (position < holders.size()) {
                    holders.set(position, holder);
                    rows.removeViewAt(position);
                } else {
                    holders.add(holder);
                }
                rows.addView(holder.itemView, position);
            }
            // Every row is bound again on every change here; the library binds only the rows it
            // lays out, and on notifyItemChanged only the changed ones.
            adapter.bindViewHolder(holder, position);
        }
        while (holders.size() > count) {
            holders.remove(holders.size() - 1);
            rows.removeViewAt(rows.getChildCount() - 1);
        }
    }
}
