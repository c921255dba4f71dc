/*
 * Keeps a LiveValue filled with the result of compute(), which runs on a background executor. Two
 * atomic flags coordinate the work: invalid marks the value stale, and computing lets only one
 * thread run compute at a time. The first observation schedules a computation. refreshRunnable
 * marks the value stale again and, while observers are active, schedules another; a run that finds
 * a computation already going gives way, and the running one picks up the new staleness before it
 * finishes.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A LiveValue computed off the main thread: computed when it is first observed, and again each
 * time it is invalidated while it is observed.
 */
public abstract class ComputableLiveData<T> {
    public final LiveValue<T> liveData;
    /** Marks the value stale; runs on the main thread. */
    public final Runnable refreshRunnable;

    /**
     * Starts true so the first activation computes without any earlier refresh.
     */
    private final AtomicBoolean invalid = new AtomicBoolean(true);
    private final AtomicBoolean computing = new AtomicBoolean(false);

    private final Runnable computeRunnable;

    public ComputableLiveData() {
        liveData = new LiveValue<T>() {
            @Override
            protected void onActive() {
                // Scheduled on every activation; the run does nothing unless invalid is set, so
                // re-activating while the value is current costs no compute.
                TaskExecutor.getInstance().executeInBackground(computeRunnable);
            }
        };
        computeRunnable = () -> {
            boolean computed;
            // The outer loop covers a refresh that lands after the inner loop has exited but
            // before computing is cleared. That refresh's own scheduled run may have found
            // computing taken and given up, so this run checks invalid again and goes round once
            // more.
            do {
                computed = false;
                // Only one thread computes; an invalidation during the run makes it compute again.
                if (computing.compareAndSet(false, true)) {
                    try {
                        T value = null;
                        // Each pass clears the flag before computing, so an invalidation during
                        // compute() causes another pass; only the last value is posted.
                        while (invalid.compareAndSet(true, false)) {
                            computed = true;
                            value = compute();
                        }
                        if (computed) {
                            // Posted only when this thread actually computed; a run that found
                            // nothing stale posts nothing.
                            liveData.postValue(value);
                        }
                    } finally {
                        computing.set(false);
                    }
                }
            } while (computed && invalid.get());
        };
        refreshRunnable = () -> {
            boolean active = liveData.hasActiveObservers();
            // The compare-and-set means an already stale value schedules nothing extra. With no
            // active observer the flag just stays set, and the next onActive computes.
            if (invalid.compareAndSet(false, true) && active) {
                TaskExecutor.getInstance().executeInBackground(computeRunnable);
            }
        };
    }

    /** Computes the value; runs on a background thread. */
    protected abstract T compute();
}
