/*
 * Inserts the host's device entity when run on whatever executor takes the callable.
 * host.deviceEntity is read when call runs, not when the task is made.
 */
package unnamed;

import com.google.android.things.companion.app.db.AppDatabase;

import java.util.concurrent.Callable;

/**
 * Inserts the host fragment's device entity and returns the DAO's insert result.
 */
final class InsertDeviceEntityTask implements Callable {
    private final RemoteUpdateFragment host;

    InsertDeviceEntityTask(RemoteUpdateFragment host) {
        this.host = host;
    }

    @Override
    public final Object call() {
        // Wraps the single entity in a one-element array for the DAO's insert.
        return AppDatabase.getInstance().deviceDao().insert(new DeviceEntity[]{host.deviceEntity});
    }
}
