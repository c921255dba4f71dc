/*
 * Factory for the Rainbow HAT test page. Each createPage call builds a new RainbowHatTestFragment
 * with the device stored under DEVICE_ENTITY, the key the fragment's onCreate reads.
 */
package unnamed;

import android.os.Bundle;

/**
 * Creates the RainbowHatTestFragment.
 */
public final class RainbowHatTestPage implements WizardPageFactory {
    private final DeviceEntity deviceEntity;

    public RainbowHatTestPage(DeviceEntity deviceEntity) {
        this.deviceEntity = deviceEntity;
    }

    @Override
    public String getTag() {
        return "RainbowHatTest";
    }

    @Override
    public WizardPage createPage() {
        RainbowHatTestFragment fragment = new RainbowHatTestFragment();
        Bundle args = new Bundle();
        args.putParcelable("DEVICE_ENTITY", deviceEntity);
        fragment.setArguments(args);
        return fragment;
    }
}
