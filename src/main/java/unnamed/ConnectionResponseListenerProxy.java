/*
 * Client-side binder proxy for the connection response listener interface. It binds the IBinder to
 * that descriptor and adds no calls.
 */
package unnamed;

import android.os.IBinder;

public final class ConnectionResponseListenerProxy
    extends BinderProxy 
    implements ConnectionResponseListener {

  public ConnectionResponseListenerProxy(IBinder iBinder) {
    super(iBinder, "com.google.android.gms.nearby.internal.connection.IConnectionResponseListener");
  }

}
