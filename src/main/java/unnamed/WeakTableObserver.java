package unnamed;

import java.lang.ref.WeakReference;
import java.util.Set;

/** An observer that holds a WeakReference to the observer it is proxying. */
public final class WeakTableObserver extends TableObserver {
  /**
   * The delegate is held weakly so it can be collected while still registered. The first
   * invalidation after that unregisters this proxy.
   */
  private final WeakReference<TableObserver> delegateRef;
  private final InvalidationTracker invalidationTracker;

  public WeakTableObserver(
      InvalidationTracker tracker,
      TableObserver delegate) {
    super(delegate.tableNames);
    invalidationTracker = tracker;
    delegateRef = new WeakReference<>(delegate);
  }

  @Override
  public final void onInvalidated(Set<String> tables) {
    TableObserver strongReferenceObserver = delegateRef.get();
    if (strongReferenceObserver == null) {
      // The delegate is gone: unregister this proxy from the tracker.
      ObserverWrapper wrapper;
      // observerMap is guarded by its own monitor. Only the removal runs under that lock.
      synchronized (invalidationTracker.observerMap) {
        wrapper = invalidationTracker.observerMap.remove(this);
      }
      // The sync task runs only when release reports a change.
      if (wrapper != null && invalidationTracker.tableTracker.release(wrapper.tableIds)) {
        TaskExecutor.getInstance().executeInBackground(invalidationTracker.syncTask);
      }
    } else {
      strongReferenceObserver.onInvalidated(tables);
    }
  }
}
