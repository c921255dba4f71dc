package unnamed;

public class DeviceRemovalTask
{

  public final FakeDeviceTransport service;
  public final DiscoveredDevice device;

  public DeviceRemovalTask(FakeDeviceTransport fakedevicetransport, DiscoveredDevice discovereddevice)
  {
    service = fakedevicetransport;
    device = discovereddevice;
  }

  /**
   * Runs on the calling thread and only forwards device to the transport's connectionCallback.
   */
  public void execute()
  {
    service.connectionCallback.onDisconnected(device);
  }
}
