/*
 * Receiving side of the payload callback. It registers under the interface descriptor the proxy
 * uses. On each callback, it turns the sending device into a remote endpoint with
 * HomeWindowInsetsListener.toRemoteEndpoint, then passes that endpoint and the payload to the
 * wrapper.
 */
package unnamed;

import com.google.android.gms.nearby.setup.internal.OnPayloadReceivedParams;

/** The app's payload callback: hands each payload's bytes on with the sending device's id. */
public final class PayloadCallbackStub extends BinderStub implements IPayloadCallback {
    private final PayloadCallbackWrapper wrapper;

    public PayloadCallbackStub(PayloadCallbackWrapper wrapper) {
        this.wrapper = wrapper;
        attachInterface(this, "com.google.android.gms.nearby.setup.internal.IPayloadCallback");
    }

    @Override
    public void onPayloadReceived(OnPayloadReceivedParams params) {
        wrapper.onPayloadReceived(HomeWindowInsetsListener.toRemoteEndpoint(params.device), params.payload);
    }
}
