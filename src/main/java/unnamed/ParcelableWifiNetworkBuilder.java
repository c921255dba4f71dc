/*
 * Fluent builder that edits the ParcelableWifiNetwork it holds in place, and each setter returns
 * the builder for chaining. The network field is public, so changes made after it is handed out
 * are seen by whoever holds it.
 */
package unnamed;

import com.google.android.gms.nearby.setup.wifi.internal.ParcelableWifiNetwork;

/**
 * Fills a {@link ParcelableWifiNetwork}: ssid, signal level, frequency (the proto's channel),
 * hidden, auth type and saved (the proto's open), as NearbySetupUtils reads them.
 */
public final class ParcelableWifiNetworkBuilder {
    public final ParcelableWifiNetwork network;

    public ParcelableWifiNetworkBuilder() {
        this.network = new ParcelableWifiNetwork();
    }

    /** Starts from a copy, so the given network is left as it is. */
    public ParcelableWifiNetworkBuilder(ParcelableWifiNetwork source) {
        // Copies all six fields into a new network, so later setters leave source untouched.
        this.network = new ParcelableWifiNetwork(source.ssid, source.signalLevel, source.frequency, source.hidden, source.authType, source.saved);
    }

    public ParcelableWifiNetworkBuilder setSsid(String ssid) {
        network.ssid = ssid;
        return this;
    }

    public ParcelableWifiNetworkBuilder setSignalLevel(int signalLevel) {
        network.signalLevel = signalLevel;
        return this;
    }

    public ParcelableWifiNetworkBuilder setFrequency(int frequency) {
        network.frequency = frequency;
        return this;
    }

    public ParcelableWifiNetworkBuilder setChannel(int channel) {
        // Stores the value in frequency with no conversion. For example, setChannel(6) leaves
        // network.frequency at 6.
        return setFrequency(channel);
    }

    public ParcelableWifiNetworkBuilder setHidden(boolean hidden) {
        network.hidden = hidden;
        return this;
    }

    public ParcelableWifiNetworkBuilder setAuthType(int authType) {
        network.authType = authType;
        return this;
    }

    public ParcelableWifiNetworkBuilder setSaved(boolean saved) {
        network.saved = saved;
        return this;
    }

    public ParcelableWifiNetworkBuilder setOpen(boolean open) {
        // Stores the value in saved, so setOpen(true) and setSaved(true) produce the same network.
        return setSaved(open);
    }
}
