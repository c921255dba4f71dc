/*
 * Feeds endpoints straight into TargetScanCallback.onEndpointFound and records what reaches the
 * client's ScanCallback. startScan wires a ClientProxy with a recording callback and a scan filter
 * for a single product id. endpointName builds an advertising packet with the layout given above
 * it and turns it into the endpoint name. Found events run on the NearbyConnectionsManager's
 * executor, so each test waits for that executor before reading found.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.os.IBinder;

import com.google.android.gms.nearby.setup.internal.OnTargetFoundParams;
import com.google.android.gms.nearby.setup.internal.OnTargetLostParams;
import com.google.android.gms.nearby.setup.internal.ParcelableProductId;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The setup service reports a discovered endpoint to the client's scan callback when its
 * advertising packet names a product the scan looks for, and drops it otherwise.
 */
@RunWith(RobolectricTestRunner.class)
public class TargetScanCallbackTest {
    /**
     * Hex of the product id the filter wants. endpointName writes the same bytes into the packet.
     */
    private static final String SETUP_PRODUCT = "0000000001000100";

    private final List<OnTargetFoundParams> found = new ArrayList<>();
    private NearbyConnectionsManager manager;
    private TargetScanCallback discovery;

    /** Version 1, product id at 4-11, instance id at 12-15, then the length-prefixed name. */
    private static String endpointName(String productIdHex, int length) {
        // length fixes the packet size, and unwritten bytes stay zero. The 97- and 98-byte cases
        // show the callback also checks this size.
        ByteBuffer packet = ByteBuffer.allocate(length);
        packet.put((byte) 1);
        // Bytes 1 to 3 stay zero, and the product id starts at offset 4.
        packet.position(4);
        // Sixteen hex digits decode to 8 bytes, which fill offsets 4 to 11.
        packet.put(HexCodec.decode(productIdHex));
        packet.put(new byte[] {0x0c, 0x0d, 0x0e, 0x0f});
        packet.put(PrefixedStrings.writePrefixedString("Board (C0DE)"));
        // The raw packet becomes the string endpoint name that the callback decodes back into
        // bytes.
        return SafeParcelReader.encodeToString(packet.array());
    }

    @Before
    public void startScan() {
        ClientProxy proxy = new ClientProxy(RuntimeEnvironment.getApplication().getPackageName());
        proxy.setCallbacks(new ScanCallback() {
            @Override
            public void onTargetFound(OnTargetFoundParams params) {
                found.add(params);
            }

            @Override
            public void onTargetLost(OnTargetLostParams params) {
            }

            @Override
            public IBinder asBinder() {
                return null;
            }
        });
        manager = new NearbyConnectionsManager(RuntimeEnvironment.getApplication());
        // The filter is built from the same SETUP_PRODUCT bytes, so only packets that carry them
        // match.
        ParcelableProductId wanted = InstanceIdBuilder.fromInternalId(
                ByteCodec.of(HexCodec.decode(SETUP_PRODUCT)));
        discovery = new TargetScanCallback(manager, proxy,
                new ScanFilterBuilder().setProductIds(new ParcelableProductId[] {wanted})
                        .getScanFilter());
    }

    /** The found events run on the manager's executor; a later job runs after them. */
    private void awaitManager() throws Exception {
        // get blocks the test thread until this no-op job has finished.
        manager.submit(() -> null).get();
    }

    @Test
    public void setupProductIsReported() throws Exception {
        discovery.onEndpointFound("endpoint-1",
                new DiscoveredEndpoint("nearby-setup", endpointName(SETUP_PRODUCT, 98)));
        awaitManager();
        assertEquals(1, found.size());
        assertEquals("endpoint-1", found.get(0).device.endpointId);
        // The name is read from the length-prefixed string that follows the instance id.
        assertEquals("Board (C0DE)", found.get(0).foundTargetInfo.targetInfo.name);
        assertArrayEquals(new byte[] {0x0c, 0x0d, 0x0e, 0x0f}, found.get(0).foundTargetInfo.targetInfo.instanceId.id);
    }

    @Test
    public void otherProductIsFilteredOut() throws Exception {
        // Only the product bytes differ from the accepted packet, so the filter alone rejects it.
        discovery.onEndpointFound("endpoint-2",
                new DiscoveredEndpoint("nearby-setup", endpointName("0000000009000100", 98)));
        awaitManager();
        assertEquals(0, found.size());
    }

    @Test
    public void undecodableNamesAreIgnored() throws Exception {
        // A name that cannot be decoded is dropped without throwing.
        discovery.onEndpointFound("endpoint-3", new DiscoveredEndpoint("nearby-setup", "not base64 !"));
        // One byte shorter than the accepted 98-byte packet, so this one is dropped too.
        discovery.onEndpointFound("endpoint-4",
                new DiscoveredEndpoint("nearby-setup", endpointName(SETUP_PRODUCT, 97)));
        awaitManager();
        assertEquals(0, found.size());
    }
}
