/*
 * Chained setters over one public ParcelableWifiNetworkConnectionStatusUpdate. Each pair of
 * aliases writes the same field, so whichever is called last wins. The update is made once per
 * builder and handed out by reference, so setters called later still change what an earlier reader
 * holds.
 */
package unnamed;

import com.google.android.gms.nearby.setup.wifi.internal.ParcelableWifiNetworkConnectionStatusUpdate;

/**
 * Fills a ParcelableWifiNetworkConnectionStatusUpdate. Two callers name the fields differently,
 * so each setter has a second name.
 */
public final class ConnectionStatusUpdateBuilder {
    public final ParcelableWifiNetworkConnectionStatusUpdate update =
            new ParcelableWifiNetworkConnectionStatusUpdate();

    public ConnectionStatusUpdateBuilder setConnected(boolean connected) {
        update.connected = connected;
        return this;
    }

    /** Whether the network reaches the internet; the provisioning side calls it wifiEnabled. */
    public ConnectionStatusUpdateBuilder setInternetAvailable(boolean available) {
        // Writes the wifiEnabled field; setWifiEnabled routes here, so both names set one value.
        update.wifiEnabled = available;
        return this;
    }

    public ConnectionStatusUpdateBuilder setWifiEnabled(boolean enabled) {
        return setInternetAvailable(enabled);
    }

    /** The device's address on the network once connected, else a message or null. */
    public ConnectionStatusUpdateBuilder setIpAddress(String ipAddress) {
        // Writes the ssid field, the same one setSsid fills, so an address and an SSID cannot both
        // be kept.
        update.ssid = ipAddress;
        return this;
    }

    public ConnectionStatusUpdateBuilder setSsid(String ssid) {
        return setIpAddress(ssid);
    }

    public ConnectionStatusUpdateBuilder setStatus(int status) {
        // The code is stored as given, with no range check.
        update.statusCode = status;
        return this;
    }
}
