/*
 * Forwards table invalidation to DeviceEntityQueryLiveData by running its refreshRunnable, and
 * ignores which tables changed.
 */
package unnamed;

import java.util.Set;

final class DeviceEntityObserver extends TableObserver {
    private final DeviceEntityQueryLiveData liveData;

    // Triggers a refresh of the live data on the main thread.
    @Override
    public final void onInvalidated(Set<String> tables) {
        TaskExecutor executor = TaskExecutor.getInstance();
        Runnable runnable = liveData.refreshRunnable;
        // Runs inline when already on the main thread; otherwise it posts the runnable there.
        if (executor.isMainThread()) {
            runnable.run();
        } else {
            executor.postToMainThread(runnable);
        }
    }

    /**
     * TableObserver stores tableName after otherTables, so a single name yields a one-element
     * list.
     */
    DeviceEntityObserver(DeviceEntityQueryLiveData liveData, String tableName, String... otherTables) {
        super(tableName, otherTables);
        this.liveData = liveData;
    }
}
