package unnamed;

import android.content.Context;
import android.support.v7.preference.PreferenceScreen;

/**
 * The preference manager (the support PreferenceManager) of one preference fragment: it holds the
 * screen the fragment shows.
 */
public final class PreferenceManager {
    /** The screen the fragment shows; null until one is installed. */
    public PreferenceScreen preferenceScreen;

    /** The preferences find their storage themselves, so the manager needs nothing of the context. */
    public PreferenceManager(Context context) {
    }

    /**
     * setNoCommit: brackets inflation and attachment. The preferences here store each change
     * themselves when the user makes it and write nothing while they are built, so there are no
     * held writes to commit when the bracket closes.
     */
    public void setNoCommit(boolean noCommit) {
    }
}
