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
    public DeviceSetupStateMachine machine;

    /** User consent is required; launches the given consent intent. */
    public void onConsentRequired(PendingIntent consentIntent) {
        // Ignored unless the state machine is in the WiFi provisioning state.
        if (!machine.isInState(machine.provisioningWifiState, "onConsentRequired")) {
            return;
        }
        IntentSender consentSender = consentIntent.getIntentSender();
        try {
            machine.uiCallback.startResolution(consentSender);
        } catch (IntentSender.SendIntentException e) {
            machine.data.error = e;
            machine.handleEvent(SetupEvent.WIFI_PROVISION_FAILED, machine.data);
        }
    }

    /** Network connection result. */
    public void onConnectionResult(WifiNetworkConfig resultConfig, WifiConnectionStatus status) {
        // Only status 1 counts as success. Any other value sends the failure event.
        if (status.status == 1) {
            machine.handleEvent(SetupEvent.WIFI_PROVISION_SUCCESSFUL, resultConfig);
        } else {
            machine.handleEvent(SetupEvent.WIFI_PROVISION_FAILED);
        }
    }

    public WifiProvisioningCallback(DeviceSetupStateMachine manager) {
        this.machine = manager;
    }

    public WifiProvisioningCallback() {}
}
