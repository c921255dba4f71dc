package unnamed;

import java.util.Set;

/**
 * Bridges table invalidation to the LiveData it refreshes.
 */
final class DeviceEntityObserver extends TableObserver {
    private final DeviceEntityQueryLiveData liveData;

    // Triggers a refresh of the live data on the main thread.
    @Override
    public final void onInvalidated(Set<String> set) {
        TaskExecutor instance = TaskExecutor.getInstance();
        Runnable runnable = liveData.refreshRunnable;
        // On the main thread the refresh runs at once; from other threads it is posted there.
        if (instance.isMainThread()) {
            runnable.run();
        } else {
            instance.postToMainThread(runnable);
        }
    }

    DeviceEntityObserver(DeviceEntityQueryLiveData deviceEntityQueryLiveData, String str, String... strArr) {
        super(str, strArr);
        this.liveData = deviceEntityQueryLiveData;
    }
}
