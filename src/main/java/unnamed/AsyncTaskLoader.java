/*
 * Adapts the framework AsyncTaskLoader to the Loader interface and captures the context in
 * mContext once, at construction.
 */
package unnamed;

import android.content.Context;

/**
 * A loader that loads on a background thread (the support AsyncTaskLoader), run by the framework's
 * loader machinery.
 */
public abstract class AsyncTaskLoader<D> extends android.content.AsyncTaskLoader<D>
        implements Loader {
    /** The application context; subclasses read their resources through it. */
    protected final Context mContext;

    public AsyncTaskLoader(Context context) {
        super(context);
        // getContext returns the application context that the framework loader stores.
        mContext = getContext();
    }
}
