/*
 * A minimal list adapter. Subclasses supply the item count, row creation and binding. The final
 * createViewHolder and bindViewHolder wrap those two hooks and record the view type and position
 * on each holder. Both change notifications fan out through one observable of Runnables, and each
 * list showing the adapter registers one of them.
 */
package unnamed;

import android.database.Observable;
import android.view.ViewGroup;

/**
 * The RecyclerView adapter (RecyclerView.Adapter): makes and binds the rows of a list, and tells
 * the lists showing it through {@link #observable} when its data has changed.
 */
public abstract class RecyclerAdapter<VH extends RecyclerViewHolder> {
    /** The lists showing this adapter; each redraws its rows when told of a change. */
    public final DataObservable observable = new DataObservable();

    public abstract int getItemCount();

    public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindViewHolder(VH holder, int position);

    /**
     * A single view type by default; subclasses with several row kinds override this.
     */
    public int getItemViewType(int position) {
        return 0;
    }

    /** -1 is RecyclerView.NO_ID. */
    public long getItemId(int position) {
        return -1L;
    }

    /** Makes a row and notes its view type, as RecyclerView.Adapter.createViewHolder does. */
    public final VH createViewHolder(ViewGroup parent, int viewType) {
        // The holder comes from the subclass, and then its view type is recorded so the holder can
        // report it later.
        VH holder = onCreateViewHolder(parent, viewType);
        holder.itemViewType = viewType;
        return holder;
    }

    /** Binds a row and notes its position, as RecyclerView.Adapter.bindViewHolder does. */
    public final void bindViewHolder(VH holder, int position) {
        // The position is set before onBindViewHolder, so getAdapterPosition already returns the
        // new position while the row is being bound.
        holder.position = position;
        onBindViewHolder(holder, position);
    }

    /** The lists here bind rows by position and never animate them, so ids change nothing. */
    public void setHasStableIds(boolean hasStableIds) {
    }

    public final void notifyDataSetChanged() {
        // Every registered observer runs synchronously on the calling thread.
        observable.notifyChanged();
    }

    /** The lists rebind every row, so a range change is a change of the whole data set. */
    public final void notifyItemRangeChanged(int positionStart, int itemCount) {
        // The start and count are ignored; every observer is told the whole data set changed.
        observable.notifyChanged();
    }

    /** The observers of one adapter. */
    public static final class DataObservable extends Observable<Runnable> {
        public void notifyChanged() {
            // Locked on the observer list, so registration cannot change it during the loop.
            synchronized (mObservers) {
                // From the last so an observer may unregister itself while being told.
                for (int i = mObservers.size() - 1; i >= 0; i--) {
                    // Each observer is a Runnable; running it is how a list learns of the change.
                    mObservers.get(i).run();
                }
            }
        }
    }
}
