/*
 * Holds the device shown on the details screen in an observable value, which the activity sets and
 * observes through setDevice and observeDevice; a second observable holds details messages.
 */
package com.google.android.things.companion.app.devicedetails;

import unnamed.DeviceDetailsMessage;
import unnamed.DeviceEntity;
import unnamed.LifecycleOwner;
import unnamed.MutableLiveValue;
import unnamed.Observer;
import unnamed.ViewModel;

/** Holds the device shown on the device details screen */
public class DeviceDetailsViewModel extends ViewModel {

  public final MutableLiveValue<DeviceEntity> device;
  public final MutableLiveValue<DeviceDetailsMessage> details;

  public DeviceDetailsViewModel() {
    device = new MutableLiveValue<>();
    details = new MutableLiveValue<>();
  }

  /**
   * The observer is tied to the given lifecycle owner rather than registered on its own.
   */
  public final void observeDevice(LifecycleOwner lifecycleOwner, Observer<DeviceEntity> observer) {
    device.observe(lifecycleOwner, observer);
  }

  public final void setDevice(DeviceEntity device) {
    this.device.setValue(device);
  }
}
