package unnamed;

import com.google.android.gms.nearby.setup.wifi.internal.ParcelableWifiNetwork;

/**
 * Fills a {@link ParcelableWifiNetwork}: a ssid, b signal level, c frequency (the proto's
 * channel), d hidden, e auth type, f saved (the proto's open), as NearbySetupUtils reads them.
 */
public final class WifiNetworkBuilder2 {
    public final ParcelableWifiNetwork network;

    public WifiNetworkBuilder2() {
        this.network = new ParcelableWifiNetwork();
    }

    /** Starts from a copy, so the given network is left as it is. */
    public WifiNetworkBuilder2(ParcelableWifiNetwork copy) {
        this.network = new ParcelableWifiNetwork(copy.a, copy.b, copy.c, copy.d, copy.e, copy.f);
    }

    public WifiNetworkBuilder2 setSsid(String ssid) {
        network.a = ssid;
        return this;
    }

    public WifiNetworkBuilder2 setSignalLevel(int signalLevel) {
        network.b = signalLevel;
        return this;
    }

    public WifiNetworkBuilder2 setFrequency(int frequency) {
        network.c = frequency;
        return this;
    }

    public WifiNetworkBuilder2 setChannel(int channel) {
        return setFrequency(channel);
    }

    public WifiNetworkBuilder2 setHidden(boolean hidden) {
        network.d = hidden;
        return this;
    }

    public WifiNetworkBuilder2 setAuthType(int authType) {
        network.e = authType;
        return this;
    }

    public WifiNetworkBuilder2 setSaved(boolean saved) {
        network.f = saved;
        return this;
    }

    public WifiNetworkBuilder2 setOpen(boolean open) {
        return setSaved(open);
    }
}
