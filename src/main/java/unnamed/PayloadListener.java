/*
 * Receiving side of payload events: a payload arriving and an update on a transfer's progress.
 */
package unnamed;

import android.os.IInterface;

import com.google.android.gms.internal.zzdnz;
import com.google.android.gms.internal.zzdob;

public interface PayloadListener extends IInterface {
  void onPayloadReceived(zzdnz payload);

  void onPayloadTransferUpdate(zzdob transferUpdate);
}
