/*
 * Client-side binder proxy for the connection event listener interface. It binds the remote
 * IBinder to that interface descriptor and adds no calls of its own.
 */
package unnamed;

import android.os.IBinder;

public final class ConnectionEventListenerProxy
    extends BinderProxy
    implements ConnectionEventListener {

  public ConnectionEventListenerProxy(IBinder iBinder) {
    super(iBinder, "com.google.android.gms.nearby.internal.connection.IConnectionEventListener");
  }

}
