package unnamed;

public class DeviceRemovalTask
{

  public final FakeDeviceTransport service;
  public final DiscoveredDevice device;

  public DeviceRemovalTask(FakeDeviceTransport service, DiscoveredDevice device)
  {
    this.service = service;
    this.device = device;
  }

  /**
   * Runs on the calling thread and only forwards device to the transport's connectionCallback.
   */
  public void execute()
  {
    service.connectionCallback.onDisconnected(device);
  }
}
