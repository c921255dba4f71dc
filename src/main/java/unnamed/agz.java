package unnamed;

import android.view.ViewGroup;

/**
 * {@link RecyclerAdapter} as the obfuscated adapters extend it: they override a(), a(ViewGroup,
 * int) and a(aic, int), and tell of changes through {@link #d}.
 */
public abstract class agz extends RecyclerAdapter<aic> {
    /** The same observers as {@link #observable}; d.b() notifies them. */
    public final DataObservable d = observable;

    /** getItemCount. */
    public abstract int a();

    /** onCreateViewHolder. */
    public abstract aic a(ViewGroup parent, int viewType);

    /** onBindViewHolder. */
    public abstract void a(aic holder, int position);

    @Override
    public final int getItemCount() {
        return a();
    }

    @Override
    public final aic onCreateViewHolder(ViewGroup parent, int viewType) {
        return a(parent, viewType);
    }

    @Override
    public final void onBindViewHolder(aic holder, int position) {
        a(holder, position);
    }
}
