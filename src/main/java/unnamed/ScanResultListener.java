/*
 * Bridges the service's Wi-Fi scan callback to a Task. The constructor ties this listener to the
 * scan-result listener interface descriptor. onResult then either completes the task with the
 * converted network configs or fails it with the call's status.
 */
package unnamed;

import com.google.android.gms.nearby.setup.wifi.internal.OnWifiNetworkScanResultParams;

import java.util.List;

/** Completes a Wi-Fi scan's task from the service's scan result. */
public final class ScanResultListener extends BinderStub implements WifiNetworkScanResultListener {
    private final TaskCompletionSource<List<WifiNetworkConfig>> completionSource;

    public ScanResultListener(TaskCompletionSource<List<WifiNetworkConfig>> completionSource) {
        this.completionSource = completionSource;
        attachInterface(this,
                "com.google.android.gms.nearby.setup.wifi.internal.IWifiNetworkScanResultListener");
    }

    /** A failed scan carries no network list, so the status is checked first. */
    @Override
    public void onResult(OnWifiNetworkScanResultParams params) {
        if (params.status.isSuccess()) {
            completionSource.setResult(NearbySetupUtils.toWifiNetworkConfigList(params.networks));
        } else {
            // The status is wrapped in an ApiException so the failed task still carries the status
            // code the service sent.
            completionSource.setException(new ApiException(params.status));
        }
    }
}
