/*
 * Forwards two provisioning events to a WifiProvisioningCallback: consent requests pass the
 * consent intent as is, while status updates convert their network and status through
 * NearbySetupUtils first.
 */
package unnamed;

import com.google.android.gms.nearby.setup.wifi.internal.OnConnectionStatusUpdateParams;
import com.google.android.gms.nearby.setup.wifi.internal.OnConsentRequiredParams;

/** Passes the service's Wi-Fi provisioning events to the app's {@link WifiProvisioningCallback}. */
public final class WifiConnectionCallbackAdapter extends BinderStub
        implements WifiProvisioningListener {
    private final WifiProvisioningCallback callback;

    public WifiConnectionCallbackAdapter(WifiProvisioningCallback callback) {
        this.callback = callback;
        // Registers this object under the provisioner connection callback descriptor, which must
        // match the one the service side uses.
        attachInterface(this,
                "com.google.android.gms.nearby.setup.wifi.internal.IProvisionerWifiNetworkConnectionCallback");
    }

    @Override
    public void onConsentRequired(OnConsentRequiredParams params) {
        callback.onConsentRequired(params.consentIntent);
    }

    @Override
    public void onConnectionStatusUpdate(OnConnectionStatusUpdateParams params) {
        callback.onConnectionResult(NearbySetupUtils.toWifiNetworkConfig(params.network),
                NearbySetupUtils.toConnectionStatus(params.statusUpdate));
    }
}
