/*
 * Client-side binder proxy for the discovery callback interface. It only binds the IBinder to that
 * descriptor.
 */
package unnamed;

import android.os.IBinder;

public final class DiscoveryCallbackProxy
    extends BinderProxy
    implements DiscoveryCallback {
  public DiscoveryCallbackProxy(IBinder iBinder) {
    super(iBinder, "com.google.android.gms.nearby.internal.connection.IDiscoveryCallback");
  }
}
