/*
 * Reacts to a changed device entity by building a details controller for the fragment that
 * refreshes it on demand. It sets the fragment's test toggles from the entity's hardware flags
 * when a model or manufacturer is known, and stores the entity in the fragment's arguments.
 */
package unnamed;

import android.os.Bundle;

public class DeviceInfoCallback implements Observer, ProtoEnumMap {

  public DeviceDetailsFragment fragment;

  DeviceInfoCallback() {
  }

  @Override
  public final ProtoEnum findByNumber(int number) {
    return LookupResult.forNumber(number);
  }

  public DeviceInfoCallback(DeviceDetailsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onChanged(Object input) {
    DeviceDetailsFragment fragment = this.fragment;
    DeviceEntity deviceEntity = (DeviceEntity) input;

    // A null entity leaves the fragment's controller, toggles and arguments as they were.
    if (deviceEntity != null) {
      fragment.controller = new DeviceDetails(deviceEntity, () -> fragment.refreshDetails());

      // With both model and manufacturer null, the three toggles keep their previous values.
      if (deviceEntity.model != null || deviceEntity.manufacturer != null) {
        fragment.showCameraTest = deviceEntity.hasCamera;
        fragment.showDisplayTest = deviceEntity.hasDisplay;
        fragment.showRainbowTest = deviceEntity.hasRainbowHat;
      }

      Bundle args = new Bundle();
      args.putParcelable("DEVICE_ENTITY", deviceEntity);
      fragment.setArguments(args);
    }
  }
}
