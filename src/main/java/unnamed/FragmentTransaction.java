/*
 * Chaining wrapper whose steps go straight to the framework transaction, except the two animation
 * setters, which do nothing; commit ends the chain.
 */
package unnamed;

/**
 * The support FragmentTransaction over the framework's {@link android.app.FragmentTransaction}.
 * Every call returns this transaction so calls chain as they do in the support library.
 */
public class FragmentTransaction {
    private final android.app.FragmentTransaction transaction;

    public FragmentTransaction(android.app.FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    public FragmentTransaction add(int containerId, BaseScreen screen) {
        transaction.add(containerId, screen);
        return this;
    }

    /** Adds a fragment without a view, found again by its tag. */
    public FragmentTransaction add(BaseScreen screen, String tag) {
        transaction.add(screen, tag);
        return this;
    }

    /**
     * Removes whatever fragments the container holds, then adds the screen.
     */
    public FragmentTransaction replace(int containerId, BaseScreen screen) {
        transaction.replace(containerId, screen);
        return this;
    }

    public FragmentTransaction replace(int containerId, BaseScreen screen, String tag) {
        transaction.replace(containerId, screen, tag);
        return this;
    }

    /**
     * The name may be null; a non-null name is what popBackStack(name, flags) later finds.
     */
    public FragmentTransaction addToBackStack(String name) {
        transaction.addToBackStack(name);
        return this;
    }

    /**
     * Ignored: the ids the app passes are view-animation resources, and the framework's
     * transaction takes only animator resources, so it would fail on them.
     */
    public FragmentTransaction setCustomAnimations(int enter, int exit) {
        return this;
    }

    /** Ignored for the same reason as {@link #setCustomAnimations(int, int)}. */
    public FragmentTransaction setCustomAnimations(int enter, int exit, int popEnter, int popExit) {
        return this;
    }

    /**
     * Queues the transaction; a transaction can be committed only once, and the result is its
     * back-stack entry id when addToBackStack was called, otherwise a negative number.
     */
    public int commit() {
        return transaction.commit();
    }
}
