package unnamed;

import com.google.android.gms.nearby.setup.internal.ParcelableRemoteDevice;

/**
 * A builder for ParcelableRemoteDevice objects.
 */
public class RemoteDeviceBuilder {
    public final ParcelableRemoteDevice device = new ParcelableRemoteDevice();

    /**
     * @return The current builder.
     */
    public RemoteDeviceBuilder withName(String name) {
        // This sets the name on the one held device. Every getDevice call returns that same
        // object.
        device.endpointId = name;
        return this;
    }

    /**
     * @return The current device.
     */
    public ParcelableRemoteDevice getDevice() {
        return device;
    }
}
