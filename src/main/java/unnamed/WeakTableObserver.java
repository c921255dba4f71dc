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
      InvalidationTracker tracker = invalidationTracker;
      ObserverWrapper wrapper;
      // observerMap is guarded by its own monitor. Only the removal runs under that lock.
      synchronized (tracker.observerMap) {
        wrapper = tracker.observerMap.remove(this);
      }
      // The sync task runs only when release reports a change.
      if (wrapper != null && tracker.tableTracker.release(wrapper.tableIds)) {
        TaskExecutor.getInstance().executeInBackground(tracker.syncTask);
      }
    } else {
      strongReferenceObserver.onInvalidated(tables);
    }
  }
}
