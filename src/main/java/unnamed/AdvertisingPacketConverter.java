/*
 * Turns an endpoint name carrying a base64 advertising packet into a ParcelableFoundTargetInfo,
 * and also serves as a small builder for ParcelableTargetInfo. fromEndpointName decodes the string
 * and checks the packet's length and version byte. It then reads the product and instance ids from
 * fixed offsets, reads the display name from the bytes after them, and chains the builder methods
 * to assemble the result. Each failed step logs at SEVERE and returns null, so callers must handle
 * a null result. All builder methods write into one shared targetInfo, and build returns that same
 * object.
 */
package unnamed;

import com.google.android.gms.nearby.setup.internal.ParcelableFoundTargetInfo;
import com.google.android.gms.nearby.setup.internal.ParcelableInstanceId;
import com.google.android.gms.nearby.setup.internal.ParcelableProductId;
import com.google.android.gms.nearby.setup.internal.ParcelableTargetInfo;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.logging.Level;

/**
 * Builds {@link ParcelableTargetInfo} objects and converts the base64 advertising packet carried
 * in an endpoint name into a {@link ParcelableFoundTargetInfo}.
 */
public class AdvertisingPacketConverter {

    /**
     * Created once per converter and returned by build itself rather than a copy, so calling a
     * with* method after build changes a target info already handed out.
     */
    public final ParcelableTargetInfo targetInfo = new ParcelableTargetInfo();

    static ParcelableFoundTargetInfo fromEndpointName(String endpointName) {
        byte[] advertisingPacket;
        try {
            // A malformed string surfaces as IllegalArgumentException, which is caught here and
            // turned into a null result.
            advertisingPacket = SafeParcelReader.decodeBase64(endpointName);
        } catch (IllegalArgumentException e) {
            NearbySetupLogger.logger
                    .at(Level.SEVERE)
                    .withCause(e)
                    .withInjectedLogSite("com/google/android/gms/nearby/setup/service/AdvertisingPacketConverter",
                            "fromEndpointName", 63, "AdvertisingPacketConverter.java")
                    .log("AdvertisingPacketConverter#fromEndpointName invalid base64 endpointName");
            return null;
        }
        // At least 98 decoded bytes are required before any field is read. That also covers the 16
        // bytes the id reads below use, so those get calls cannot underflow. A 97-byte packet is
        // rejected here.
        if (advertisingPacket.length < 98) {
            NearbySetupLogger.logger
                    .at(Level.SEVERE)
                    .withInjectedLogSite("com/google/android/gms/nearby/setup/service/AdvertisingPacketConverter",
                            "fromEndpointName", 71, "AdvertisingPacketConverter.java")
                    .log("AdvertisingPacketConverter#fromEndpointName not enough info in "
                            + "advertising packet for product id and instance id");
            return null;
        }
        // Layout: version byte at 0, product id at bytes 4-11, instance id at bytes 12-15,
        // followed by the display name.
        ByteBuffer packetBuffer = ByteBuffer.wrap(advertisingPacket);
        ((Buffer) packetBuffer).position(0);
        byte[] version = new byte[1];
        packetBuffer.get(version);
        // Masking with 0xFF reads the byte as unsigned, so a stored 0xFF gives 255 rather than -1;
        // only 1 passes the check below.
        int productIdVersion = version[0] & 0xFF;
        if (1 != productIdVersion) {
            NearbySetupLogger.logger
                    .at(Level.SEVERE)
                    .withInjectedLogSite("com/google/android/gms/nearby/setup/service/AdvertisingPacketConverter",
                            "fromEndpointName", 84, "AdvertisingPacketConverter.java")
                    .log(
                            "AdvertisingPacketConverter#fromEndpointName expect advertising packet version"
                                    + " %d but got %d instead",
                            1, productIdVersion);
            return null;
        }
        // Bytes 1 to 3 are never read, because the absolute position call below jumps straight to
        // offset 4.
        byte[] productIdBytes = new byte[8];
        ((Buffer) packetBuffer).position(4);
        packetBuffer.get(productIdBytes);
        // The raw bytes are wrapped by ByteCodec.of and passed to
        // InstanceIdBuilder.fromInternalId; the instance id below goes through
        // InstanceIdCodec.decode in the same way.
        ParcelableProductId productId = InstanceIdBuilder.fromInternalId(ByteCodec.of(productIdBytes));
        byte[] instanceIdBytes = new byte[4];
        ((Buffer) packetBuffer).position(12);
        packetBuffer.get(instanceIdBytes);
        ParcelableInstanceId instanceId =
                InstanceIdCodec.decode(ByteCodec.of(instanceIdBytes));
        // After the instance id read, the buffer sits at offset 16, so the display name is read
        // from there on. A null from the reader rejects the whole packet.
        String displayName = PrefixedStrings.readPrefixedString(packetBuffer);
        if (displayName == null) {
            NearbySetupLogger.logger
                    .at(Level.SEVERE)
                    .withInjectedLogSite("com/google/android/gms/nearby/setup/service/AdvertisingPacketConverter",
                            "fromEndpointName", 108, "AdvertisingPacketConverter.java")
                    .log(
                            "AdvertisingPacketConverter#fromEndpointName failed to read display name");
            return null;
        }
        // The holder supplies a fresh ParcelableFoundTargetInfo, whose targetInfo field is set to
        // the built value before it is returned.
        FoundTargetInfoHolder targetInfoHolder = new FoundTargetInfoHolder();
        ParcelableTargetInfo targetInfo =
                new AdvertisingPacketConverter()
                        .withProductId(productId)
                        .withInstanceId(instanceId)
                        .withDisplayName(displayName)
                        .build();
        targetInfoHolder.foundTargetInfo.targetInfo = targetInfo;
        return targetInfoHolder.foundTargetInfo;
    }

    /**
     * @param productId The product id to set on the target info.
     * @return The current converter.
     */
    public AdvertisingPacketConverter withProductId(ParcelableProductId productId) {
        targetInfo.productId = productId;
        return this;
    }

    /**
     * @param instanceId The instance id to set on the target info.
     * @return The current converter.
     */
    public AdvertisingPacketConverter withInstanceId(ParcelableInstanceId instanceId) {
        targetInfo.instanceId = instanceId;
        return this;
    }

    /**
     * @param name The display name to set on the target info.
     * @return The current converter.
     */
    public AdvertisingPacketConverter withDisplayName(String name) {
        targetInfo.name = name;
        return this;
    }

    /**
     * @return The target info being built.
     */
    public ParcelableTargetInfo build() {
        return targetInfo;
    }
}
