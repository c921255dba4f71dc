/*
 * When run, writes the captured DeviceEntity back through updateAll on the AppDatabase singleton's
 * DeviceDao; getAuthCode schedules it after generating a code.
 */
package unnamed;

import com.google.android.things.companion.app.db.AppDatabase;

final class DeviceEntityRefreshTask implements Runnable {
    private final DeviceEntity device;

    @Override
    public final void run() {
        AppDatabase.getInstance().deviceDao().updateAll(this.device);
    }

    DeviceEntityRefreshTask(DeviceEntity device) {
        this.device = device;
    }
}
