/*
 * Maps retry keys to the three setup retry actions, each of which holds this map to reach the
 * activity; a successful lookup also records its key as the activity's retryRunnableKey.
 */
package unnamed;

import com.google.android.things.companion.app.setup.SetupActivity;

import java.util.HashMap;

public final class SetupActionMap extends HashMap {
    public final SetupActivity activity;

    @Override
    public final Object get(Object key) {
        Runnable value = (Runnable) super.get(key);
        // A missing key returns null and leaves retryRunnableKey unchanged.
        if (value != null) {
            activity.retryRunnableKey = key.toString();
        }
        return value;
    }

    public SetupActionMap(SetupActivity activity) {
        this.activity = activity;

        put("DEVICE_SCAN", new ScanDevicesAction(this));
        put("CONNECT_TO_DEVICE", new ConnectDeviceAction(this));
        put("WIFI_SCAN", new ScanWifiAction(this));
    }
}
