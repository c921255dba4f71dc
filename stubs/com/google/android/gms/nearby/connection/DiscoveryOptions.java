// Stand-in for Nearby Connections' DiscoveryOptions.
package com.google.android.gms.nearby.connection;

/** The options of a discovery. No discovery runs here, so the strategy is not kept. */
public final class DiscoveryOptions {

    public DiscoveryOptions(Strategy strategy) {
    }
}
