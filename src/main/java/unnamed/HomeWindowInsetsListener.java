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
  static byte[] encodeFrame(FrameType2 frameType, ProtoMessageLite content) {
    // The switch uses enum ordinals: 1 sets a connection frame, 2 sets a provisioning frame, and
    // any other ordinal sets only the type. Reordering the enum constants changes this mapping.
    // The content must match the cast or a ClassCastException is thrown.
    ProtoBuilder frameBuilder =
        (ProtoBuilder) V1Frame.DEFAULT_INSTANCE.dynamicMethod(MethodToInvoke.NEW_BUILDER);
    frameBuilder.setFrameType(frameType);
    switch (frameType.ordinal()) {
      case 1:
        frameBuilder.setConnectionFrame((ConnectionFrame) content);
        break;
      case 2:
        frameBuilder.setProvisioningFrame((ProvisioningFrame) content);
        break;
      default:
        break;
    }
    return ((Packet) ((ProtoBuilder) Packet.DEFAULT_INSTANCE.dynamicMethod(MethodToInvoke.NEW_BUILDER))
        .setVersion(PacketVersion.V1)
        .setV1Frame(frameBuilder)
        .build()).toByteArray();
  }

  /** Builds a provisioning frame sent by the provisioner. */
  static ProvisioningFrame buildProvisionerFrame(
      ProvisionerFrameType frameType, ProtoMessageLite content) {
    // Same ordinal rule: 1 expects a request and 2 an update. Other ordinals carry only the type.
    ProtoBuilder frameBuilder =
        (ProtoBuilder) ProvisionerFrame.DEFAULT_INSTANCE.dynamicMethod(MethodToInvoke.NEW_BUILDER);
    frameBuilder.setProvisionerFrameType(frameType);
    switch (frameType.ordinal()) {
      case 1:
        frameBuilder.setProvisionerRequest((ProvisionerRequest) content);
        break;
      case 2:
        frameBuilder.setProvisionerUpdate((ProvisionerUpdate) content);
        break;
      default:
        break;
    }
    return (ProvisioningFrame)
        ((ProtoBuilder) ProvisioningFrame.DEFAULT_INSTANCE.dynamicMethod(MethodToInvoke.NEW_BUILDER))
            .setRole(ProvisioningRole.PROVISIONER)
            .setProvisionerFrame(frameBuilder)
            .build();
  }

  /** Builds a provisioning frame sent by the provisionee. */
  static ProvisioningFrame buildProvisioneeFrame(
      ProvisioneeFrameType frameType, ProtoMessageLite content) {
    // Same ordinal rule: 1 expects a response and 2 a status. Other ordinals carry only the type.
    ProtoBuilder frameBuilder =
        (ProtoBuilder) ProvisioneeFrame.DEFAULT_INSTANCE.dynamicMethod(MethodToInvoke.NEW_BUILDER);
    frameBuilder.setProvisioneeFrameType(frameType);
    switch (frameType.ordinal()) {
      case 1:
        frameBuilder.setProvisioneeResponse((ProvisioneeResponse) content);
        break;
      case 2:
        frameBuilder.setProvisioneeStatus((ProvisioneeStatus) content);
        break;
      default:
        break;
    }
    return (ProvisioningFrame)
        ((ProtoBuilder) ProvisioningFrame.DEFAULT_INSTANCE.dynamicMethod(MethodToInvoke.NEW_BUILDER))
            .setRole(ProvisioningRole.PROVISIONEE)
            .setProvisioneeFrame(frameBuilder)
            .build();
  }

  /** Returns the frame type of a V1 packet, or UNKNOWN_FRAME_TYPE for any other packet. */
  static FrameType2 getFrameType(Packet packet) {
    // The result is V1 only when the version is V1 and bit 2 of bitField0_ is set. For example, a
    // V1 packet without that bit gives UNKNOWN_FRAME_TYPE.
    PacketVersion version = PacketVersion.forNumber(packet.version_);
    FrameType2 frameType;
    if (((version == null ? PacketVersion.UNKNOWN_VERSION : version) == PacketVersion.V1
                && (packet.bitField0_ & 2) == 2
            ? PacketVersion.V1
            : PacketVersion.UNKNOWN_VERSION)
        != PacketVersion.V1) {
      frameType = FrameType2.UNKNOWN_FRAME_TYPE;
    } else {
      frameType =
          FrameType2.forNumber((packet.v1_ == null ? V1Frame.DEFAULT_INSTANCE : packet.v1_).type_);
      // An unrecognised type number maps to UNKNOWN_FRAME_TYPE, so this never returns null.
      if (frameType == null) {
        frameType = FrameType2.UNKNOWN_FRAME_TYPE;
      }
    }
    return frameType;
  }

  public static ParcelableRemoteDevice toRemoteDevice(RemoteEndpoint endpoint) {
    return new RemoteDeviceBuilder().withName(endpoint.id).getDevice();
  }

  public static RemoteEndpoint toRemoteEndpoint(ParcelableRemoteDevice device) {
    return new RemoteEndpoint(device.a);
  }

  public HomeWindowInsetsListener(HomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public WindowInsetsCompat onApplyWindowInsets(View window, WindowInsetsCompat value) {
    // getDimension returns pixels as a float, and the cast truncates it. For example, 56.5 plus a
    // top inset of 24 gives 80.
    int minHeight = (int) activity.getResources().getDimension(R.dimen.header_min_height)
        + value.getSystemWindowInsetTop();
    activity.header.setMinimumHeight(minHeight);
    // The insets are returned unchanged, not consumed.
    return value;
  }
}
