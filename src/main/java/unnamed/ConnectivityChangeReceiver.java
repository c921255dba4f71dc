/*
 * Lets a waiting thread learn that the device has a connected active network. Each broadcast
 * received checks the manager's connectivity manager and counts down the shared latch when the
 * active network is connected.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;

import java.util.concurrent.CountDownLatch;

final class ConnectivityChangeReceiver extends BroadcastReceiver {
    private final WifiProvisioningManager manager;
    private final CountDownLatch latch;

    ConnectivityChangeReceiver(WifiProvisioningManager manager, CountDownLatch latch) {
        this.manager = manager;
        this.latch = latch;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // The intent's contents are ignored, so any broadcast triggers a fresh check. Extra
        // countdowns after the latch reaches zero have no effect.
        NetworkInfo activeNetworkInfo = this.manager.connectivityManager.getActiveNetworkInfo();
        boolean isNetworkConnected = activeNetworkInfo != null && activeNetworkInfo.isConnected();
        if (isNetworkConnected) {
            this.latch.countDown();
        }
    }
}
