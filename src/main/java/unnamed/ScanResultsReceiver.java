/*
 * Waits for one scan-results broadcast after a local scan and then hands the follow-up work, with
 * this receiver as its context, to the manager's executor.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.nearby.setup.internal.ParcelableRemoteDevice;

final class ScanResultsReceiver extends BroadcastReceiver {
    public final WifiProvisioningManager manager;
    public final ClientProxy clientProxy;
    public final ParcelableRemoteDevice device;

    public ScanResultsReceiver(WifiProvisioningManager manager, ClientProxy clientProxy, ParcelableRemoteDevice device) {
        this.manager = manager;
        this.clientProxy = clientProxy;
        this.device = device;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Unregistering on the first broadcast means one scan request leads to one follow-up run,
        // even if more scans complete later.
        context.unregisterReceiver(this);
        manager.execute(new WifiScanRunnable(this));
    }
}
