/*
 * Factory for the peripheral selection page. It keeps the device and kit, and each createPage call
 * builds a new PeripheralSelectionFragment through newInstance under the fixed tag that getTag
 * returns.
 */
package unnamed;

import com.google.android.things.companion.kitapi.data.KitInfo;

/**
 * Creates the PeripheralSelectionFragment.
 */
public final class PeripheralSelectionPage implements WizardPageFactory {
    private final KitInfo kitInfo;
    private final DeviceEntity deviceEntity;

    public PeripheralSelectionPage(DeviceEntity deviceEntity, KitInfo kitInfo) {
        this.deviceEntity = deviceEntity;
        this.kitInfo = kitInfo;
    }

    @Override
    public String getTag() {
        return "PeripheralSelection";
    }

    @Override
    public WizardPage createPage() {
        return PeripheralSelectionFragment.newInstance(deviceEntity, kitInfo);
    }
}
