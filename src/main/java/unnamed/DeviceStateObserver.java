package unnamed;

/**
 * On a non-null result, asks the device for details, installed apps, foreground app and status. On
 * null, hides the list and shows progress.
 */
final class DeviceStateObserver implements Observer {

  private final PlaygroundFragment observer;

  @Override
  public void onChanged(Object result) {
    if (result != null) {
      observer.sendMessage(RequestFactory.buildGetDeviceDetailsRequest());
      observer.sendMessage(RequestFactory.buildGetInstalledAppsRequest());
      observer.sendMessage(RequestFactory.buildGetForegroundAppRequest());
      observer.sendMessage(RequestFactory.buildGetDeviceStatusRequest());
    } else {
      observer.setLoading(false);
    }
  }

  DeviceStateObserver(PlaygroundFragment observer) {
    this.observer = observer;
  }
}
