package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.android.gms.nearby.setup.internal.ParcelableFoundTargetInfo;
import com.google.android.gms.nearby.setup.internal.ParcelableProductId;

import java.nio.ByteBuffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A board's endpoint name is decoded into its product id, instance id and display name. */
@RunWith(RobolectricTestRunner.class)
public class AdvertisingPacketConverterTest {

    /** Version 1, product id at 4-11, instance id at 12-15, then the length-prefixed name. */
    private static String endpointName(int version, String productIdHex, int length) {
        ByteBuffer packet = ByteBuffer.allocate(length);
        packet.put((byte) version);
        packet.position(4);
        packet.put(HexCodec.decode(productIdHex));
        packet.put(new byte[] {0x0c, 0x0d, 0x0e, 0x0f});
        if (length >= 98) {
            packet.put(PrefixedStrings.writePrefixedString("Board (C0DE)"));
        }
        return SafeParcelReader.encodeToString(packet.array());
    }

    @Test
    public void endpointNameGivesTargetInfo() {
        ParcelableFoundTargetInfo info = AdvertisingPacketConverter.fromEndpointName(
                endpointName(1, "0000000001000100", 98));
        assertEquals(new ParcelableProductId(HexCodec.decode("0000000001000100")), info.a.productId);
        assertArrayEquals(new byte[] {0x0c, 0x0d, 0x0e, 0x0f}, info.a.instanceId.a);
        assertEquals("Board (C0DE)", info.a.name);
    }

    @Test
    public void nameThatIsNotBase64IsIgnored() {
        assertNull(AdvertisingPacketConverter.fromEndpointName("not base64 !"));
    }

    @Test
    public void shortPacketIsIgnored() {
        assertNull(AdvertisingPacketConverter.fromEndpointName(
                endpointName(1, "0000000001000100", 97)));
    }

    @Test
    public void otherVersionIsIgnored() {
        assertNull(AdvertisingPacketConverter.fromEndpointName(
                endpointName(2, "0000000001000100", 98)));
    }
}
