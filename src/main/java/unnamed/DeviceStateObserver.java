/*
 * Drives the playground screen from device connection changes. A non-null result sends four
 * requests in order: details, installed apps, foreground app, then status. A null result puts the
 * screen back into its loading state.
 */
package unnamed;

final class DeviceStateObserver implements Observer {

  private final PlaygroundFragment fragment;

  @Override
  public void onChanged(Object result) {
    if (result != null) {
      fragment.sendMessage(RequestFactory.buildGetDeviceDetailsRequest());
      fragment.sendMessage(RequestFactory.buildGetInstalledAppsRequest());
      fragment.sendMessage(RequestFactory.buildGetForegroundAppRequest());
      fragment.sendMessage(RequestFactory.buildGetDeviceStatusRequest());
    } else {
      fragment.setLoaded(false);
    }
  }

  DeviceStateObserver(PlaygroundFragment fragment) {
    this.fragment = fragment;
  }
}
