/*
 * Receives a single int status code over a binder and turns it into one call on the held
 * ResultCallback.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public class ResultListenerStub
  extends BinderStub
  implements ResultListener
{
  public ResultCallback<Status> resultCallback;
  
  public ResultListenerStub()
  {
    // Leaves resultCallback null; only the callback constructor prepares an instance that can
    // report results.
    attachInterface(this, "com.google.android.gms.nearby.internal.connection.IResultListener");
  }
  
  ResultListenerStub(ResultCallback<Status> resultCallback)
  {
    this();
    this.resultCallback = Checks.checkNotNull(resultCallback);
  }
  
  @Override
  public void onResult(int statusCode)
  {
    // Each code yields exactly one callback: onSuccess when status.isSuccess() is true, onFailure
    // otherwise.
    Status status = NearbyClient.toStatus(statusCode);
    if (status.isSuccess())
    {
      this.resultCallback.onSuccess(status);
      return;
    }
    this.resultCallback.onFailure(status);
  }
  
  @Override
  public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
    throws RemoteException
  {
    if (handleBaseTransaction(code, data, reply, flags)) {
      return true;
    }
    if (code == 2)
    {
      // Code 2 carries a bare int, not a parcelable, so it is read directly.
      onResult(data.readInt());
      return true;
    }
    // Any other code is reported as not handled.
    return false;
  }
}
