/*
 * Holds one value with a version number, and a map from observers to wrappers. setValue bumps the
 * version and walks the wrappers on the calling thread. Each wrapper passes the value on only
 * while it is active, and only if its last version is older. A bound wrapper also listens to its
 * owner's lifecycle: it turns active at STARTED and removes itself at DESTROYED. postValue carries
 * values from other threads to the main thread, collapsing several posts into one. activeCount
 * tracks the active wrappers in order to call onActive and onInactive.
 */
package unnamed;

import java.util.Map;

/**
 * A value that observers follow. An observer bound to an owner hears of the value only while the
 * owner is started, and is removed when the owner is destroyed; each observer gets each version of
 * the value at most once. Values are set and handed out on the main thread.
 */
public class LiveValue<T> {
    /**
     * A private sentinel unlike any value, so that null can be a real stored value.
     */
    private static final Object NOT_SET = new Object();

    /**
     * Guards pendingData between posting threads and the main-thread runnable.
     */
    private final Object pendingLock = new Object();
    private final SafeIterableMap<Observer<? super T>, Wrapper> observers = new SafeIterableMap<>();
    /**
     * The number of wrappers whose active flag is true.
     */
    private int activeCount;
    private volatile Object data = NOT_SET;
    private volatile Object pendingData = NOT_SET;
    /** Bumped by each set; -1 while nothing was ever set. */
    private int version = -1;
    private boolean dispatching;
    private boolean dispatchInvalidated;

    /**
     * Takes and clears the pending value under the lock. A post that arrives afterwards sees
     * NOT_SET and schedules a new run.
     */
    private final Runnable postValueRunnable = () -> {
        Object newValue;
        synchronized (pendingLock) {
            newValue = pendingData;
            pendingData = NOT_SET;
        }
        setValue((T) newValue);
    };

    /** Observes the value while the owner is started (observe). */
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        // A destroyed owner would never turn the wrapper active or call back to remove it, so the
        // observer is not added.
        if (owner.getLifecycle().getCurrentState() == LifecycleState.DESTROYED) {
            return;
        }
        BoundWrapper wrapper = new BoundWrapper(owner, observer);
        // An observer that is already present, whether bound or forever, keeps its first
        // registration, and this call is ignored.
        if (observers.putIfAbsent(observer, wrapper) != null) {
            return;
        }
        // The wrapper is told the current state during this call, which may make it active and
        // deliver the current value at once.
        owner.getLifecycle().addObserver(wrapper);
    }

    /** Observes the value until removed, whatever any lifecycle does. */
    public void observeForever(Observer<? super T> observer) {
        Wrapper wrapper = new Wrapper(observer);
        if (observers.putIfAbsent(observer, wrapper) != null) {
            return;
        }
        // version is -1 before any set, equal to the wrapper's lastVersion, so nothing is sent
        // until a value exists.
        wrapper.activeStateChanged(true);
    }

    public void removeObserver(Observer<? super T> observer) {
        // Removing an observer that was never added does nothing.
        Wrapper removed = observers.remove(observer);
        if (removed != null) {
            // detach comes first, so a bound wrapper stops hearing lifecycle changes before it
            // goes inactive.
            removed.detach();
            removed.activeStateChanged(false);
        }
    }

    /** The current value, or null if none was set yet. */
    public T getValue() {
        Object value = data;
        // Before any set this returns null, the same as after setting null.
        return value == NOT_SET ? null : (T) value;
    }

    public boolean hasActiveObservers() {
        return activeCount > 0;
    }

    /** Sets the value and tells the active observers; main thread only. */
    protected void setValue(T value) {
        // The version moves before dispatch, so every wrapper is behind: a lastVersion of 0
        // against a new version of 1 gets the value.
        version++;
        data = value;
        dispatchingValue(null);
    }

    /** Sets the value from any thread; only the last of several posts before it runs counts. */
    protected void postValue(T value) {
        boolean postTask;
        synchronized (pendingLock) {
            // Only the post that finds no pending value schedules the runnable. For example, posts
            // of 1, 2 and 3 before it runs schedule it once and deliver only 3.
            postTask = pendingData == NOT_SET;
            pendingData = value;
        }
        if (postTask) {
            TaskExecutor.getInstance().postToMainThread(postValueRunnable);
        }
    }

    /** Called when the number of active observers goes from 0 to 1. */
    protected void onActive() {
    }

    /** Called when the number of active observers goes from 1 to 0. */
    protected void onInactive() {
    }

    final int getVersion() {
        return version;
    }

    private void considerNotify(Wrapper wrapper) {
        // Inactive wrappers skip the value here and get it when activeStateChanged turns them
        // active.
        if (!wrapper.active) {
            return;
        }
        // The owner may have stopped without this wrapper hearing of it yet.
        if (!wrapper.shouldBeActive()) {
            wrapper.activeStateChanged(false);
            return;
        }
        // Skips a wrapper that already has this version, for example when it turns active again
        // with no new set in between.
        if (wrapper.lastVersion >= version) {
            return;
        }
        // Recorded before the call, so a dispatch reentered from onChanged does not send the same
        // version again.
        wrapper.lastVersion = version;
        wrapper.observer.onChanged((T) data);
    }

    /** Hands the value to one observer, or to all when initiator is null. */
    private void dispatchingValue(Wrapper initiator) {
        // A set from inside an observer restarts the loop over all observers instead of nesting.
        if (dispatching) {
            // The running loop sees the flag and starts over from the first observer with the
            // newest value.
            dispatchInvalidated = true;
            return;
        }
        dispatching = true;
        do {
            dispatchInvalidated = false;
            if (initiator != null) {
                considerNotify(initiator);
                // A restart after a single-wrapper dispatch walks all wrappers, because the new
                // value concerns all of them.
                initiator = null;
            } else {
                for (Map.Entry<Observer<? super T>, Wrapper> entry : observers) {
                    considerNotify(entry.getValue());
                    // Ends this pass early, and the do-while starts the next pass from the
                    // beginning.
                    if (dispatchInvalidated) {
                        break;
                    }
                }
            }
        } while (dispatchInvalidated);
        dispatching = false;
    }

    /** An observer with its active flag and the last version it was given. */
    private class Wrapper {
        final Observer<? super T> observer;
        boolean active;
        /**
         * Starting at -1, the same as the initial version, means a new wrapper gets a value only
         * once one has been set.
         */
        int lastVersion = -1;

        Wrapper(Observer<? super T> observer) {
            this.observer = observer;
        }

        /**
         * Forever observers stay active; BoundWrapper ties activity to the owner's state instead.
         */
        boolean shouldBeActive() {
            return true;
        }

        void detach() {
        }

        final void activeStateChanged(boolean newActive) {
            // Repeated reports of the same activity do nothing, which keeps activeCount balanced.
            if (newActive == active) {
                return;
            }
            active = newActive;
            // Taken before the change: with a count of 0, turning active makes it 1, and onActive
            // runs.
            boolean wasInactive = activeCount == 0;
            activeCount += active ? 1 : -1;
            if (wasInactive && active) {
                onActive();
            }
            // Runs only when this wrapper going inactive brought the count down to 0.
            if (activeCount == 0 && !active) {
                onInactive();
            }
            if (active) {
                // Only this wrapper is offered the value, and only if its lastVersion is behind.
                dispatchingValue(this);
            }
        }
    }

    /** An observer that follows its owner's lifecycle. */
    private final class BoundWrapper extends Wrapper implements Observer<LifecycleState> {
        private final LifecycleOwner owner;

        BoundWrapper(LifecycleOwner owner, Observer<? super T> observer) {
            super(observer);
            this.owner = owner;
        }

        @Override
        boolean shouldBeActive() {
            // Active at STARTED or RESUMED; at CREATED or below the value is held back.
            return owner.getLifecycle().getCurrentState().isAtLeast(LifecycleState.STARTED);
        }

        @Override
        void detach() {
            owner.getLifecycle().removeObserver(this);
        }

        @Override
        public void onChanged(LifecycleState state) {
            if (state == LifecycleState.DESTROYED) {
                // removeObserver detaches this wrapper from the lifecycle and marks it inactive.
                removeObserver(observer);
                return;
            }
            // Every other state recomputes activity, so moving from CREATED to STARTED delivers
            // any value that was missed.
            activeStateChanged(shouldBeActive());
        }
    }
}
