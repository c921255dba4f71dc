/*
 * Turns device connection events into SetupActivity screen changes. A successful connection shows
 * the loading-Wi-Fi status and starts a Wi-Fi scan through deviceManager. A disconnect or a failed
 * connection shows an error, enables retry and takes the CONNECT_TO_DEVICE action from
 * retryRunnables as the activity's retryRunnable. A failure is first logged at SEVERE, with a
 * readable status name when the exception is an ApiException.
 */
package unnamed;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.things.companion.app.setup.SetupActivity;

import java.util.logging.Level;

/**
 * Implementation of the {@link DeviceConnectionListener} interface for {@link SetupActivity}.
 */
public final class DeviceConnectionCallbacks implements DeviceConnectionListener {
    private final SetupActivity activity;

    @Override
    public final void onDeviceConnected(DiscoveredDevice device) {
        activity.showStatus(activity.getString(R.string
                .setup_status_loading_wifi), null, true);
        // Zero start time and a 30000 ms timeout, the same values ScanWifiAction uses for a
        // WIFI_SCAN retry.
        activity.deviceManager.startWifiScan(0L,
                30000L);
    }

    @Override
    public final void onDeviceDisconnected(DiscoveredDevice device) {
        // The connecting page is built with an empty name; the lost device's name appears only in
        // the status text below.
        activity.replacePage(activity.createConnectingDevicePage(""));
        activity.showStatus(activity.getString(R.string
                .setup_status_lost_connected_device, device.name), null, false);
        activity.showError(R.string.setup_error_description_device_discovery);
        activity.setRetryEnabled(true);
        // SetupActionMap.get also stores CONNECT_TO_DEVICE as retryRunnableKey; the returned
        // runnable is ConnectDeviceAction, which reconnects only while deviceManager still reports
        // a connected device.
        activity.retryRunnable = activity.retryRunnables.get("CONNECT_TO_DEVICE");
    }

    @Override
    public final void onDeviceConnectionFailed(DiscoveredDevice device, Exception e) {
        // Only ApiException errors carry a status code. Any other exception is logged along with
        // its stack trace.
        if (e instanceof ApiException) {
            int statusCode = ((ApiException) e).getStatusCode();
            // The logger is prepared before the name is chosen; nothing is logged until logger.log
            // runs after the switch.
            LoggingApi logger = SetupActivity.log.at(Level.SEVERE)
                    .withInjectedLogSite("com/google/android/things/companion/app/setup/SetupActivity$3", "onFailedToConnectToDevice",
                    490, "SetupActivity.java");
            String statusName;
            // Codes 27500 to 27508 and 27600 to 27604 get fixed names here; any other code falls
            // back to CommonStatusCodes.getStatusCodeString.
            switch (statusCode) {
                case 27500:
                    statusName = "API_CONNECTION_FAILED_ALREADY_IN_USE";
                    break;
                case 27501:
                    statusName = "STATUS_ALREADY_SCANNING";
                    break;
                case 27502:
                    statusName = "STATUS_ALREADY_IN_SETUP_MODE";
                    break;
                case 27503:
                    statusName = "STATUS_HAS_PENDING_CONNECTION_TO_REMOTE_DEVICE";
                    break;
                case 27504:
                    statusName = "STATUS_OUT_OF_ORDER_API_CALL";
                    break;
                case 27505:
                    statusName = "STATUS_NOT_CONNECTED_TO_REMOTE_DEVICE";
                    break;
                case 27506:
                    statusName = "STATUS_ALREADY_CONNECTED_TO_REMOTE_DEVICE";
                    break;
                case 27507:
                    statusName = "STATUS_UNKNOWN_REMOTE_DEVICE";
                    break;
                case 27508:
                    statusName = "STATUS_NOT_SCANNING";
                    break;
                case 27600:
                    statusName = "STATUS_ALREADY_REGISTERED_WIFI_CALLBACK";
                    break;
                case 27601:
                    statusName = "STATUS_WIFI_CREDENTIALS_CONSENT_DENIED";
                    break;
                case 27602:
                    statusName = "STATUS_RETRIEVE_WIFI_CREDENTIALS_FAILURE";
                    break;
                case 27603:
                    statusName = "STATUS_WIFI_CREDENTIALS_MISSING";
                    break;
                case 27604:
                    statusName = "STATUS_ALREADY_SCANNING_FOR_WIFI_NETWORKS";
                    break;
                default:
                    // Codes in the gap between the two ranges, such as 27509 or 27599, also fall
                    // through to this lookup.
                    statusName = CommonStatusCodes.getStatusCodeString(statusCode);
                    break;
            }
            // Example: an ApiException with code 27505 logs "Failed to connect to device -
            // STATUS_NOT_CONNECTED_TO_REMOTE_DEVICE".
            logger.log("Failed to connect to device - %s", statusName);
        } else {
            SetupActivity.log.at(Level.SEVERE).withCause(e)
                    .withInjectedLogSite("com/google/android/things/companion/app/setup/SetupActivity$3", "onFailedToConnectToDevice",
                    494, "SetupActivity.java").log("Failed to connect to device");
        }
        // Both branches reach this point, so every failure, whatever its exception type, ends in
        // the same error status naming the device.
        activity.showStatus(activity.getString(R.string
                .setup_status_connect_device_error, device.name), null, false);
        activity.showError(R.string.setup_error_description_device_discovery);
        activity.setRetryEnabled(true);
        // Same retry wiring as onDeviceDisconnected, though the current page is left in place
        // here.
        activity.retryRunnable = activity.retryRunnables.get("CONNECT_TO_DEVICE");
    }

    public DeviceConnectionCallbacks(SetupActivity activity) {
        this.activity = activity;
    }
}
