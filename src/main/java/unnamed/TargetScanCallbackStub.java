/*
 * Converts each target event's device with HomeWindowInsetsListener.toRemoteEndpoint and passes
 * the result to one DeviceScanAdapter.
 */
package unnamed;

import com.google.android.gms.nearby.setup.internal.OnTargetFoundParams;
import com.google.android.gms.nearby.setup.internal.OnTargetLostParams;

/**
 * The app's end of a setup scan: turns the service's target events into found and lost devices.
 * Registered under the scan callback's descriptor, so the service uses it directly.
 */
public final class TargetScanCallbackStub extends BinderStub implements ScanCallback {
    private final DeviceScanAdapter adapter;

    public TargetScanCallbackStub(DeviceScanAdapter adapter) {
        this.adapter = adapter;
        attachInterface(this, "com.google.android.gms.nearby.setup.internal.ITargetScanCallback");
    }

    /** The display name comes from the target's advertising packet. */
    @Override
    public void onTargetFound(OnTargetFoundParams params) {
        // A found event also passes the name from params.foundTargetInfo.targetInfo; a null
        // anywhere along that chain throws here.
        adapter.onTargetFound(HomeWindowInsetsListener.toRemoteEndpoint(params.device), params.foundTargetInfo.targetInfo.name);
    }

    @Override
    public void onTargetLost(OnTargetLostParams params) {
        // Lost events carry no name, so the adapter gets only the endpoint to match against found
        // ones.
        adapter.onTargetLost(HomeWindowInsetsListener.toRemoteEndpoint(params.device));
    }
}
