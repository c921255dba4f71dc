package unnamed;

import com.google.android.things.companion.kitapi.data.KitInfo;

/**
 * Builds the remote update page from either a stored device or a device name, the connected
 * Wi-Fi network and kit info. Exactly one of these sources is set.
 */
public final class RemoteUpdateRequest implements WizardPageFactory {
    private final DeviceEntity device;
    private final String deviceName;
    private final KitInfo kitInfo;
    private final String connectedWifiNetwork;

    public RemoteUpdateRequest(String deviceName, String connectedWifiNetwork, KitInfo kitInfo) {
        this.deviceName = deviceName;
        this.kitInfo = kitInfo;
        this.connectedWifiNetwork = connectedWifiNetwork;
        this.device = null;
    }

    public RemoteUpdateRequest(DeviceEntity deviceEntity) {
        this.device = deviceEntity;
        this.deviceName = null;
        this.connectedWifiNetwork = null;
        this.kitInfo = null;
    }

    @Override
    public final String getTag() {
        return "RemoteUpdate";
    }

    @Override
    public final WizardPage createPage() {
        WizardPage page;
        // A stored device takes priority; otherwise the device-name constructor was used.
        if (this.device != null) {
            page = RemoteUpdateFragment.newInstanceFromEntity(this.device);
        } else {
            page = RemoteUpdateFragment.newInstance(this.deviceName, this.connectedWifiNetwork, this.kitInfo);
        }
        return page;
    }
}
