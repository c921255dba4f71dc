package com.google.android.things.companion.app.devicedetails;

import unnamed.DeviceDetailsMessage;
import unnamed.DeviceEntity;
import unnamed.al;
import unnamed.ay;
import unnamed.az;
import unnamed.bh;

/** Holds the device shown on the device details screen */
public class DeviceDetailsViewModel extends bh {

  /**
   * Holds the one device the details screen shows; setDevice replaces it.
   */
  public final ay<DeviceEntity> devices;
  public final ay<DeviceDetailsMessage> details;

  public DeviceDetailsViewModel() {
    devices = new ay<>();
    details = new ay<>();
  }

  public final void observeDevice(al lifecycleOwner, az<DeviceEntity> observer) {
    // Observers are tied to the owner's lifecycle, so there is no manual removal.
    devices.a(lifecycleOwner, observer);
  }

  public final void setDevice(DeviceEntity device) {
    devices.b(device);
  }
}
