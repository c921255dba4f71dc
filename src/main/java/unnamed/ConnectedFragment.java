package unnamed;

import android.os.Bundle;

import com.google.android.things.companion.app.connect.ConnectedViewModel;

/**
 * Makes it easier to coordinate nearby device discovery and connections. Implementing classes
 * call {@link #startDiscovery(boolean)} to start device discovery.
 */
public abstract class ConnectedFragment extends WizardPage
    implements PayloadCallback, PermissionResultHandler {
  private LocationPermissionHelper helper;
  public ConnectedViewModel viewModel;

  @Override
  public void onCreateScreen(Bundle savedInstanceState) {
    super.onCreateScreen(savedInstanceState);

    helper = new LocationPermissionHelper(getContext(), this);
    // helper and viewModel stay null until this runs; onResumeScreen, the permission callbacks,
    // startDiscovery and sendMessage all dereference them.
    viewModel = ViewModel.of(this).get(ConnectedViewModel.class);
  }

  @Override
  public final void onResumeScreen() {
    super.onResumeScreen();
    // The helper reports back through the PermissionResultHandler methods below, because this
    // fragment was passed as its handler.
    helper.ensureLocationPermission();
  }

  @Override
  public final void onScreenPermissionsResult(
      int requestCode, String[] permissions, int[] grantResults) {
    helper.onPermissionsResult(requestCode, permissions, grantResults);
  }

  @Override
  public final void onPermissionDenied(String[] perms, int permsRequestCode) {
    // Without location permission a connection is still attempted, with withAuth false.
    startDiscovery(false);
  }

  @Override
  public final void onPermissionGranted(String[] perms, int permsRequestCode) {
    startDiscovery(true);
  }

  /**
   * Starts connecting to the device with the reconnect token returned by {@link #getDevice()}, if
   * there is such a device.
   *
   * @param withAuth passed on to the view model's connection request.
   */
  public final void startDiscovery(boolean withAuth) {
    // Does nothing when getDevice() returns null. It is called twice, so an implementation must
    // return the same device both times.
    if (getDevice() != null) {
      viewModel.connect(getDevice().reconnectToken, this, withAuth);
    }
  }

  /**
   * Observes the devices found by discovery.
   *
   * @param owner lifecycle owner for which the observer is registered.
   * @param observer notified when the discovered devices change.
   */
  public final void observeDevices(LifecycleOwner owner, Observer<DiscoveredDevice> observer) {
    viewModel.deviceLiveData.observe(owner, observer);
  }

  /** Return the device for which discovery should be started. */
  protected abstract DeviceEntity getDevice();

  @Override
  public void onPayloadReceived(DiscoveredDevice device, DeviceFrame payload) {
    // Default implementation does nothing. Customize this to respond to payloads sent from the
    // connected device (if necessary).
  }

  /**
   * Send the given {@link DeviceFrame} to the connected device.
   * @param message The {@link DeviceFrame} to be sent to the connected device.
   * @return a task containing the result of sending the payload, failed if no device is
   *     connected.
   */
  public final Task<Void> sendMessage(DeviceFrame message) {
    // Not being connected yields an already-failed task rather than a thrown exception, so callers
    // handle both cases through the task.
    return viewModel.connectedDevice != null
        ? viewModel.connector.sendPayload(viewModel.connectedDevice, message)
        : NearbySetupUtils.taskWithException(new IllegalStateException("Not connected to device"));
  }

}
