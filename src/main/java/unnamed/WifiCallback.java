package unnamed;

import android.os.IInterface;

/** Interface for update on the success or error of a WiFi command. */
public interface WifiCallback extends IInterface {
  /** Called when the WiFi command operation has succeeded. */
  void onSuccess();

  /** Called when the WiFi command operation has failed. */
  void onFailure();
}
