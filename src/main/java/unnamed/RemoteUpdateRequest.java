package unnamed;

import com.google.android.things.companion.kitapi.data.KitInfo;

/**
 * Builds the remote update page from either a stored device or an address, name and kit info.
 * Exactly one of these sources is set.
 */
public final class RemoteUpdateRequest implements WizardPageFactory {
    private final DeviceEntity device;
    private final String address;
    private final KitInfo kitInfo;
    private final String name;

    public RemoteUpdateRequest(String address, String name, KitInfo kitInfo) {
        this.address = address;
        this.kitInfo = kitInfo;
        this.name = name;
        this.device = null;
    }

    public RemoteUpdateRequest(DeviceEntity deviceEntity) {
        this.device = deviceEntity;
        this.address = null;
        this.name = null;
        this.kitInfo = null;
    }

    @Override
    public final String getTag() {
        return "RemoteUpdate";
    }

    @Override
    public final WizardPage createPage() {
        WizardPage page;
        // A stored device takes priority; otherwise the address constructor was used.
        if (this.device != null) {
            page = RemoteUpdateFragment.newInstanceFromEntity(this.device);
        } else {
            page = RemoteUpdateFragment.newInstance(this.address, this.name, this.kitInfo);
        }
        return page;
    }
}
