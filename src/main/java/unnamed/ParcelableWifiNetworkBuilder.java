package unnamed;

import com.google.android.gms.nearby.setup.wifi.internal.ParcelableWifiNetwork;

/**
 * Fills a {@link ParcelableWifiNetwork}: a ssid, b signal level, c frequency (the proto's
 * channel), d hidden, e auth type, f saved (the proto's open), as NearbySetupUtils reads them.
 */
public final class ParcelableWifiNetworkBuilder {
    public final ParcelableWifiNetwork network;

    public ParcelableWifiNetworkBuilder() {
        this.network = new ParcelableWifiNetwork();
    }

    /** Starts from a copy, so the given network is left as it is. */
    public ParcelableWifiNetworkBuilder(ParcelableWifiNetwork copy) {
        this.network = new ParcelableWifiNetwork(copy.a, copy.b, copy.c, copy.d, copy.e, copy.f);
    }

    public ParcelableWifiNetworkBuilder setSsid(String ssid) {
        network.a = ssid;
        return this;
    }

    public ParcelableWifiNetworkBuilder setSignalLevel(int signalLevel) {
        network.b = signalLevel;
        return this;
    }

    public ParcelableWifiNetworkBuilder setFrequency(int frequency) {
        network.c = frequency;
        return this;
    }

    public ParcelableWifiNetworkBuilder setChannel(int channel) {
        return setFrequency(channel);
    }

    public ParcelableWifiNetworkBuilder setHidden(boolean hidden) {
        network.d = hidden;
        return this;
    }

    public ParcelableWifiNetworkBuilder setAuthType(int authType) {
        network.e = authType;
        return this;
    }

    public ParcelableWifiNetworkBuilder setSaved(boolean saved) {
        network.f = saved;
        return this;
    }

    public ParcelableWifiNetworkBuilder setOpen(boolean open) {
        return setSaved(open);
    }
}
