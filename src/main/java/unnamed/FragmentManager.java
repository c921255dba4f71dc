/*
 * Thin adapter over the framework fragment manager: transactions come back wrapped in
 * FragmentTransaction, lookups are narrowed to BaseScreen, and back-stack calls pass straight
 * through.
 */
package unnamed;

import android.app.Fragment;

/**
 * The support FragmentManager as the app calls it, handing the work to the framework's
 * {@link android.app.FragmentManager}.
 */
public class FragmentManager {
    /** The framework's manager that holds the fragments. */
    public final android.app.FragmentManager fragments;

    public FragmentManager(android.app.FragmentManager fragments) {
        this.fragments = fragments;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(fragments.beginTransaction());
    }

    /** Null when the fragment in that container is not a {@link BaseScreen}. */
    public BaseScreen findFragmentById(int id) {
        return screenOrNull(fragments.findFragmentById(id));
    }

    public BaseScreen findFragmentByTag(String tag) {
        return screenOrNull(fragments.findFragmentByTag(tag));
    }

    public int getBackStackEntryCount() {
        return fragments.getBackStackEntryCount();
    }

    /**
     * index runs from 0, the bottom entry, to getBackStackEntryCount() - 1, the top.
     */
    public android.app.FragmentManager.BackStackEntry getBackStackEntryAt(int index) {
        return fragments.getBackStackEntryAt(index);
    }

    /**
     * The framework queues the pop; it runs later on the main thread unless
     * executePendingTransactions is called.
     */
    public void popBackStack() {
        fragments.popBackStack();
    }

    /** Flag 1 also pops the named entry, as the framework's POP_BACK_STACK_INCLUSIVE does. */
    public void popBackStack(String name, int flags) {
        fragments.popBackStack(name, flags);
    }

    /**
     * Runs queued transactions and pops now; true when there was pending work to run.
     */
    public boolean executePendingTransactions() {
        return fragments.executePendingTransactions();
    }

    /** Callbacks are registered for child fragments too, so nested screens are reported. */
    public void registerFragmentLifecycleCallbacks(
            android.app.FragmentManager.FragmentLifecycleCallbacks callbacks) {
        fragments.registerFragmentLifecycleCallbacks(callbacks, true);
    }

    private static BaseScreen screenOrNull(Fragment fragment) {
        // instanceof is false for null, so an empty container and a fragment that is not a
        // BaseScreen both give null.
        return fragment instanceof BaseScreen ? (BaseScreen) fragment : null;
    }
}
