package unnamed;

import java.util.Objects;

/**
 * Describes a device discovered through a connection interface. Its {@link #endpointId} is used
 * to initiate a {@link ConnectionTransport connection} with this device.
 */
public class DiscoveredDevice {

  public String endpointId;
  /**
   * Not part of equals or hashCode, so it may change while the device is a map key, as
   * onDeviceLost does.
   */
  public String name;

  public RemoteEndpoint info;

  /** Construct a DiscoveredDevice with the given endpoint id. */
  public DiscoveredDevice(String endpointId) {
    this.endpointId = endpointId;
  }

  /** Construct a DiscoveredDevice with the given device info. */
  public DiscoveredDevice(RemoteEndpoint info) {
    this.info = info;
  }

  /** Construct a DiscoveredDevice with the given endpoint id and device name. */
  public DiscoveredDevice(String endpointId, String name) {
    this.endpointId = endpointId;
    this.name = name;
  }

  public DiscoveredDevice(RemoteEndpoint info, String name) {
    this.info = info;
    this.name = name;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    DiscoveredDevice that = (DiscoveredDevice) o;
    // Name is ignored, so a lost event carrying only the endpoint id matches the stored entry.
    // endpointId and info are mutable hash inputs; changing either while the device is a map key
    // makes the entry unreachable.
    return Objects.equals(endpointId, that.endpointId) &&
            Objects.equals(info, that.info);
  }

  @Override
  public int hashCode() {
    return java.util.Objects.hash(endpointId, info);
  }
}
