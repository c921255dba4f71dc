// Stand-in for Nearby Connections' DiscoveryOptions.
package com.google.android.gms.nearby.connection;

/** The options of a discovery: its strategy. */
public final class DiscoveryOptions {
    private final Strategy strategy;

    public DiscoveryOptions(Strategy strategy) {
        this.strategy = strategy;
    }
}
