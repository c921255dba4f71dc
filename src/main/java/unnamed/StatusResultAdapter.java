/*
 * Adapts integer result codes to a StatusCallback by wrapping each code in a Status. The fallback
 * used when the future fails is CommonStatusCodes.ERROR.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

public final class StatusResultAdapter extends ResultAdapter {
  private StatusCallback callback;

  public StatusResultAdapter(StatusCallback callback) {
    this.callback = callback;
  }

  @Override
  final Object getResult() {
    return CommonStatusCodes.ERROR;
  }

  @Override
  final void deliverResult(Object result) throws RemoteException {
    // Expects an Integer; any other result type throws ClassCastException here.
    this.callback.onResult(new Status((Integer) result));
  }
}
