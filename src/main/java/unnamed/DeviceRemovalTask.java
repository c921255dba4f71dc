/*
 * When executed, reports one discovered device as disconnected through the fake transport's
 * connection callback.
 */
package unnamed;

public class DeviceRemovalTask
{

  public final FakeDeviceTransport transport;
  public final DiscoveredDevice device;

  public DeviceRemovalTask(FakeDeviceTransport service, DiscoveredDevice device)
  {
    this.transport = service;
    this.device = device;
  }

  public void execute()
  {
    transport.connectionCallback.onDisconnected(device);
  }
}
