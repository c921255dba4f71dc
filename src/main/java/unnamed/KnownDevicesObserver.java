package unnamed;

import java.util.List;

/** Keeps the transport's list of known devices up to date. */
final class KnownDevicesObserver implements Observer {

  private final NearbyTransport transport;

  KnownDevicesObserver(NearbyTransport transport) {
    this.transport = transport;
  }

  @Override
  public final void onChanged(Object o) {
    // Each update replaces the whole list; the unchecked cast assumes the observed value is a
    // List<DeviceEntity>.
    transport.knownDevices = (List<DeviceEntity>) o;
  }
}
