package unnamed;

import android.view.View;

import com.google.android.gms.nearby.setup.internal.ParcelableRemoteDevice;
import com.google.android.things.companion.app.HomeActivity;

/**
 * A listener setting the home header's minimum height from window insets. Also holds static
 * helpers for building and reading setup frames.
 */
public class HomeWindowInsetsListener implements OnApplyWindowInsetsListener {
  public final HomeActivity activity;

  /** Encodes a V1 packet holding a frame of the given type and content. */
  static byte[] buildFrame(SetupFrameType frameType, ProtoMessageLite content) {
    // The switch uses enum ordinals: 1 sets a connection frame, 2 sets a provisioning frame, and
    // any other ordinal sets only the type. Reordering the enum constants changes this mapping.
    // The content must match the cast or a ClassCastException is thrown.
    ProtoBuilder frameBuilder =
        (ProtoBuilder) Frame.DEFAULT_INSTANCE.dynamicMethod(BuildMethod.NEW_BUILDER);
    frameBuilder.setFrameType(frameType);
    switch (frameType.ordinal()) {
      case 1:
        frameBuilder.setConnectionFrame((FrameHeader) content);
        break;
      case 2:
        frameBuilder.setProvisioningFrame((FramePayload) content);
        break;
      default:
        break;
    }
    return ((Packet) ((ProtoBuilder) Packet.DEFAULT_INSTANCE.dynamicMethod(BuildMethod.NEW_BUILDER))
        .setVersion(PacketProtocolVersion.V1)
        .setV1Frame(frameBuilder)
        .build()).toByteArray();
  }

  /** Builds a provisioning frame sent by the provisioner. */
  static FramePayload buildProvisionerMessage(
      ProvisionerMessageType frameType, ProtoMessageLite content) {
    // Same ordinal rule: 1 expects a request and 2 an update. Other ordinals carry only the type.
    ProtoBuilder frameBuilder =
        (ProtoBuilder) ProvisionerMessage.DEFAULT_INSTANCE.dynamicMethod(BuildMethod.NEW_BUILDER);
    frameBuilder.setProvisionerFrameType(frameType);
    switch (frameType.ordinal()) {
      case 1:
        frameBuilder.setProvisionerRequest((ScanRequestMessage) content);
        break;
      case 2:
        frameBuilder.setProvisionerUpdate((ConnectWifiNetwork) content);
        break;
      default:
        break;
    }
    return (FramePayload)
        ((ProtoBuilder) FramePayload.DEFAULT_INSTANCE.dynamicMethod(BuildMethod.NEW_BUILDER))
            .setRole(ProvisioningRole.PROVISIONER)
            .setProvisionerFrame(frameBuilder)
            .build();
  }

  /** Builds a provisioning frame sent by the provisionee. */
  static FramePayload buildProvisioneeMessage(
      MessageType frameType, ProtoMessageLite content) {
    // Same ordinal rule: 1 expects a response and 2 a status. Other ordinals carry only the type.
    ProtoBuilder frameBuilder =
        (ProtoBuilder) WifiMessage.DEFAULT_INSTANCE.dynamicMethod(BuildMethod.NEW_BUILDER);
    frameBuilder.setProvisioneeFrameType(frameType);
    switch (frameType.ordinal()) {
      case 1:
        frameBuilder.setProvisioneeResponse((NetworkList) content);
        break;
      case 2:
        frameBuilder.setProvisioneeStatus((NetworkState) content);
        break;
      default:
        break;
    }
    return (FramePayload)
        ((ProtoBuilder) FramePayload.DEFAULT_INSTANCE.dynamicMethod(BuildMethod.NEW_BUILDER))
            .setRole(ProvisioningRole.PROVISIONEE)
            .setProvisioneeFrame(frameBuilder)
            .build();
  }

  /** Returns the frame type of a V1 packet, or UNKNOWN_FRAME_TYPE for any other packet. */
  static SetupFrameType getFrameType(Packet packet) {
    // The result is V1 only when the version is V1 and bit 2 of packet.version is set. For example,
    // a V1 packet without that bit gives UNKNOWN_FRAME_TYPE.
    PacketProtocolVersion version = PacketProtocolVersion.fromNumber(packet.protocolVersion);
    SetupFrameType frameType;
    if (((version == null ? PacketProtocolVersion.UNKNOWN_VERSION : version) == PacketProtocolVersion.V1
                && (packet.version & 2) == 2
            ? PacketProtocolVersion.V1
            : PacketProtocolVersion.UNKNOWN_VERSION)
        != PacketProtocolVersion.V1) {
      frameType = SetupFrameType.UNKNOWN_FRAME_TYPE;
    } else {
      frameType =
          SetupFrameType.fromNumber((packet.frame == null ? Frame.DEFAULT_INSTANCE : packet.frame).frameType);
      // An unrecognised type number maps to UNKNOWN_FRAME_TYPE, so this never returns null.
      if (frameType == null) {
        frameType = SetupFrameType.UNKNOWN_FRAME_TYPE;
      }
    }
    return frameType;
  }

  public static ParcelableRemoteDevice toRemoteDevice(RemoteEndpoint endpoint) {
    return new RemoteDeviceBuilder().withName(endpoint.id).getDevice();
  }

  public static RemoteEndpoint toRemoteEndpoint(ParcelableRemoteDevice device) {
    return new RemoteEndpoint(device.endpointId);
  }

  public HomeWindowInsetsListener(HomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat value) {
    // getDimension returns pixels as a float, and the cast truncates it. For example, 56.5 plus a
    // top inset of 24 gives 80.
    int minHeight = (int) activity.getResources().getDimension(R.dimen.header_min_height)
        + value.getSystemWindowInsetTop();
    activity.headerView.setMinimumHeight(minHeight);
    // The insets are returned unchanged, not consumed.
    return value;
  }
}
