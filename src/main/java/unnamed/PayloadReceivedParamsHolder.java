/*
 * Holds one OnPayloadReceivedParams made with its no-argument constructor when the holder is
 * created.
 */
package unnamed;

import com.google.android.gms.nearby.setup.internal.OnPayloadReceivedParams;

/**
 * Holds a new OnPayloadReceivedParams instance.
 */
public final class PayloadReceivedParamsHolder {
    public final OnPayloadReceivedParams payloadReceivedParams = new OnPayloadReceivedParams();
}
