/*
 * A stateless singleton Callable whose call returns FakeNetworkProvider.FAKE_NETWORKS for scans
 * run on an executor.
 */
package unnamed;

import java.util.concurrent.Callable;

final class FakeNetworksCallable implements Callable {
    public static final Callable INSTANCE = new FakeNetworksCallable();

    @Override
    public final Object call() {
        return FakeNetworkProvider.FAKE_NETWORKS;
    }

    private FakeNetworksCallable() {}
}
