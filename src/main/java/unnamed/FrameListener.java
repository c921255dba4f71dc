package unnamed;

import com.google.android.gms.nearby.setup.internal.ParcelableRemoteDevice;

/**
 * A listener registered for one frame type. It receives inbound frames of that type and is
 * notified about remote devices, together with the current {@link ClientProxy}.
 */
interface FrameListener {

    /**
     * Called by notifyListeners, which runs from both disconnect paths.
     */
    void onDeviceConnected(ClientProxy callback, ParcelableRemoteDevice remoteDevice);

    void onFrameReceived(Packet frame, ParcelableRemoteDevice remoteDevice, ClientProxy callback);
}
