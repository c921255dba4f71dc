/*
 * Adapts an activity's framework loader manager to the screens' LoaderCallbacks. getInstance wraps
 * the activity's manager, and initLoader wraps the screen's callbacks in a FrameworkCallbacks that
 * the framework then calls. That adapter forwards creation, results and reset to the screen.
 * Loader objects cross between the two interfaces by casting, so each one must be a framework
 * loader that also implements Loader.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

/**
 * The loaders of an activity (the support LoaderManager) over the framework's: a loader lives as
 * long as the activity, over configuration changes, and its result goes to the callbacks of the
 * latest initLoader call.
 */
public final class LoaderManager {
    private final android.app.LoaderManager manager;

    private LoaderManager(android.app.LoaderManager manager) {
        this.manager = manager;
    }

    public static LoaderManager getInstance(Activity activity) {
        // A new wrapper on every call; it holds only the framework manager, so two wrappers of one
        // activity act the same.
        return new LoaderManager(activity.getLoaderManager());
    }

    /** Starts the loader of this id, made by the callbacks unless it already exists. */
    public void initLoader(int id, Bundle args, LoaderCallbacks callbacks) {
        // A fresh adapter on every call, so the framework delivers to whatever callbacks were
        // passed most recently.
        manager.initLoader(id, args, new FrameworkCallbacks(callbacks));
    }

    public void destroyLoader(int id) {
        manager.destroyLoader(id);
    }

    /** Hands the framework's callbacks to the screen's. */
    private static final class FrameworkCallbacks
            implements android.app.LoaderManager.LoaderCallbacks<Object> {
        private final LoaderCallbacks callbacks;

        FrameworkCallbacks(LoaderCallbacks callbacks) {
            this.callbacks = callbacks;
        }

        @Override
        @SuppressWarnings("unchecked")
        public android.content.Loader<Object> onCreateLoader(int id, Bundle args) {
            // Throws ClassCastException unless createLoader returns an android.content.Loader.
            return (android.content.Loader<Object>) callbacks.createLoader();
        }

        @Override
        public void onLoadFinished(android.content.Loader<Object> loader, Object data) {
            // The framework passes back the object onCreateLoader returned, so this cast holds
            // whenever that one succeeded.
            callbacks.onLoadFinished((Loader) loader, data);
        }

        @Override
        public void onLoaderReset(android.content.Loader<Object> loader) {
            callbacks.onLoaderReset();
        }
    }
}
