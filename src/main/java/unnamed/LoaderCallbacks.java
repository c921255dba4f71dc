/*
 * Implemented by screens; LoaderManager's adapter calls these to create a loader, deliver its
 * result and reset it.
 */
package unnamed;

/** A screen's side of one loader: makes it, takes its result and lets go of it when it resets. */
public interface LoaderCallbacks {
    Loader createLoader();

    void onLoadFinished(Loader loader, Object data);

    void onLoaderReset();
}
