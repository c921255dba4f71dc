package unnamed;

import android.os.IInterface;

/** The Nearby Connections service's IConnectionEventListener; the app calls none of its methods. */
public interface ConnectionEventListener extends IInterface {
}
