/*
 * Acts on the result code returned from the Wi-Fi consent screen for one device. Code -1, the
 * framework's RESULT_OK value, sends the connect request with the stored credentials through the
 * receiver's dispatcher. Code 0, RESULT_CANCELED, drops the device's Wi-Fi state and completes the
 * future with 27601. Any other code leaves the future incomplete.
 */
package unnamed;

import com.google.android.gms.nearby.setup.internal.ParcelableRemoteDevice;
import com.google.android.gms.nearby.setup.service.WifiConsentResultReceiver;

public final class WifiConsentResultTask implements Runnable {
    private final WifiConsentResultReceiver callbackReceiver;
    private final int resultCode;
    private final ClientProxy clientProxy;
    private final ParcelableRemoteDevice device;
    private final SettableFuture resultCallback;
    private final WifiNetworkPair networkCredentials;

    @Override
    public final void run() {
        if (resultCode == -1) {
            callbackReceiver.dispatcher.sendConnectToWifiNetworkRequest(clientProxy, device, resultCallback, networkCredentials);
        } else if (resultCode == 0) {
            clientProxy.removeWifiState(device);
            resultCallback.set(Integer.valueOf(27601));
        }
    }

    public WifiConsentResultTask(WifiConsentResultReceiver callbackReceiver, int resultCode, ClientProxy clientProxy, ParcelableRemoteDevice device, SettableFuture resultCallback, WifiNetworkPair networkCredentials) {
        this.callbackReceiver = callbackReceiver;
        this.resultCode = resultCode;
        this.clientProxy = clientProxy;
        this.device = device;
        this.resultCallback = resultCallback;
        this.networkCredentials = networkCredentials;
    }
}
