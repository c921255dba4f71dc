package unnamed;

import android.os.IInterface;

/** The Nearby Connections service's IConnectionResponseListener; the app calls none of its methods. */
public interface ConnectionResponseListener extends IInterface {
}
