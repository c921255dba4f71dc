package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.nearby.setup.wifi.internal.OnConnectionStatusUpdateParams;
import com.google.android.gms.nearby.setup.wifi.internal.OnConsentRequiredParams;

/** A Callback that allows listening to connection updates during provisioning process */
public interface WifiProvisioningListener extends IInterface {

  /** User consent is required. */
  void onConsentRequired(OnConsentRequiredParams connectionsParams) throws RemoteException;

  /** The WIFI network connection status has been updated. */
  void onConnectionStatusUpdate(OnConnectionStatusUpdateParams connectionsParams)
      throws RemoteException;
}
