package unnamed;

import android.os.IInterface;

/** The Nearby Connections service's IDiscoveryCallback; the app calls none of its methods. */
public interface DiscoveryCallback extends IInterface {
}
