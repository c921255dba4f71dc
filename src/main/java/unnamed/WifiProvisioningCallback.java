package unnamed;

import android.app.PendingIntent;
import android.content.IntentSender;

/**
 * Callback implementation to listen to changes in the client (provisionee) connection (for
 * establishing or updating WiFi Network connections).
 */
public class WifiProvisioningCallback {
    /**
     * Must be set before any callback arrives. The no-argument constructor leaves it null.
     */
    public DeviceSetupStateMachine manager;

    /** User consent is required; launches the given consent intent. */
    public void onConsentRequired(PendingIntent consentIntent) {
        // Ignored unless the state machine is in the WiFi provisioning state.
        if (!manager.isInState(manager.provisioningWifiState, "onConsentRequired")) {
            return;
        }
        IntentSender consentSender = consentIntent.getIntentSender();
        try {
            manager.uiCallback.startResolution(consentSender);
        } catch (IntentSender.SendIntentException e) {
            manager.data.error = e;
            manager.handleEvent(SetupEvent.WIFI_PROVISION_FAILED, manager.data);
        }
    }

    /** Network connection result. */
    public void onConnectionResult(WifiNetworkConfig resultConfig, WifiConnectionStatus status) {
        // Only status 1 counts as success. Any other value sends the failure event.
        if (status.status == 1) {
            manager.handleEvent(SetupEvent.WIFI_PROVISION_SUCCESSFUL, resultConfig);
        } else {
            manager.handleEvent(SetupEvent.WIFI_PROVISION_FAILED);
        }
    }

    public WifiProvisioningCallback(DeviceSetupStateMachine manager) {
        this.manager = manager;
    }

    public WifiProvisioningCallback() {}
}
