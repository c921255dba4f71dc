/*
 * Runs the Nearby setup transport end to end against an in-test ConnectionsClient that answers
 * every call synchronously. Discovery reports one endpoint whose advertisement carries the board
 * name, and connections are initiated and accepted at once. Every sent payload is parsed and
 * answered on the spot. The test puts that client into the transport's connections manager by
 * reflection, then goes in order: discover, connect, echo an app frame through CLIENT_DATA, scan
 * for Wi-Fi and join the returned network. The Board keeps the listener from requestConnection and
 * the callbacks from acceptConnection, so those two calls must come, in that order, before
 * anything is sent.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.nearby.connection.DiscoveryOptions;
import com.google.android.gms.nearby.connection.PayloadTransferUpdate;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A board answering over Nearby Connections as a real one would: the in-app setup service finds
 * it, connects, and puts it on Wi-Fi through the setup transport. Only the Play services client at
 * the end of the chain is replaced, by the board below.
 */
@RunWith(RobolectricTestRunner.class)
public class NearbyBoardTest {
    /**
     * Robolectric's application, used as the transport's context.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** The board's side of Nearby Connections; it answers every call at once. */
    private static final class Board implements ConnectionsClient {
        /** Version 1, product id at 4-11, instance id at 12-15, then the length-prefixed name. */
        static String advertisement() {
            // The 98 bytes are a fixed size; whatever the name does not fill stays zero and is
            // still encoded.
            ByteBuffer packet = ByteBuffer.allocate(98);
            packet.put((byte) 1);
            // Skipping to offset 4 leaves bytes 1 to 3 zero, so the product id lands at 4-11 as
            // the layout above requires.
            packet.position(4);
            packet.put(HexCodec.decode("0000000001000100"));
            // After the 8 product bytes this fills offsets 12-15, so the name always starts at
            // offset 16.
            packet.put(new byte[] {1, 2, 3, 4});
            packet.put(PrefixedStrings.writePrefixedString("Board (C0DE)"));
            // The whole backing array is encoded, trailing zeros included, not just the bytes
            // written.
            return SafeParcelReader.encodeToString(packet.array());
        }

        /**
         * Set by requestConnection and read by acceptConnection, so an accept before any request
         * throws a NullPointerException.
         */
        EndpointListener lifecycle;
        /**
         * Set by acceptConnection; sendPayload and answer both need it, so nothing may be sent
         * before the connection is accepted.
         */
        PayloadCallbacks payloads;

        @Override
        public Task<Void> startDiscovery(String serviceId, DiscoveryScanner callback, DiscoveryOptions options) {
            // The endpoint is reported before the task is returned, so the scan callback has
            // already run when the transport gets the task.
            callback.onEndpointFound("ep-1", new DiscoveredEndpoint(serviceId, advertisement()));
            return NearbySetupUtils.taskWithResult(null);
        }

        @Override
        public Task<Void> requestConnection(String name, String endpointId, EndpointListener listener) {
            lifecycle = listener;
            // Initiation is reported inside the request call with the same advertisement, so the
            // transport's accept can follow in the same call chain.
            listener.onConnectionInitiated(endpointId, new EndpointEvent(advertisement(), false));
            return NearbySetupUtils.taskWithResult(null);
        }

        @Override
        public Task<Void> acceptConnection(String endpointId, PayloadCallbacks callbacks) {
            payloads = callbacks;
            // Status code 0 is Play services' success code, so the test's ConnectionCallback
            // receives a successful status.
            lifecycle.onConnectionResult(endpointId, new ConnectionResolution(new Status(0)));
            return NearbySetupUtils.taskWithResult(null);
        }

        /**
         * Takes the phone's frame, then echoes the app's data back or answers a Wi-Fi request as a
         * provisionee.
         */
        @Override
        public Task<Void> sendPayload(String endpointId, Payload payload) {
            // Status 1 is PayloadTransferUpdate's success value; the outgoing transfer is marked
            // done before its bytes are even read.
            payloads.onPayloadTransferUpdate(new PayloadTransferUpdate(payload.id, 1));
            try {
                // Only stream payloads are expected; a payload without a stream fails here and
                // surfaces as the AssertionError below.
                byte[] sent = SafeParcelReader.readStreamBytes(payload.stream.asInputStream());
                Packet packet = ProtoMessage.parseFrom(Packet.DEFAULT_INSTANCE, sent);
                // CLIENT_DATA frames are echoed byte for byte, which is what the assertArrayEquals
                // in the test checks.
                if (HomeWindowInsetsListener.getFrameType(packet) == SetupFrameType.CLIENT_DATA) {
                    answer(endpointId, sent);
                    return NearbySetupUtils.taskWithResult(null);
                }
                // Any other frame is taken to be a Wi-Fi provisioning message, and its provisioner
                // message type picks the answer.
                ProvisionerMessageType type = ProvisionerMessageType.fromNumber(
                        packet.frame.payload.provisionerMessage.messageType);
                // A scan request gets a one-network list with the open network "cafe". Every other
                // type is treated as a connect request: the requested network is copied back,
                // marked connected, with an IP address.
                FramePayload answer = type == ProvisionerMessageType.SCAN_FOR_WIFI_NETWORKS
                        ? HomeWindowInsetsListener.buildProvisioneeMessage(MessageType.WIFI_NETWORKS_FOUND,
                                (NetworkList) ((ProtoBuilder) NetworkList.DEFAULT_INSTANCE.dynamicMethod(BuildMethod.NEW_BUILDER))
                                        .addNetworks(Arrays.asList((NetworkConfig) ((ProtoBuilder) NetworkConfig.DEFAULT_INSTANCE
                                                .dynamicMethod(BuildMethod.NEW_BUILDER))
                                                .setSsid("cafe").setAuthType(AuthType.OPEN).build()))
                                        .build())
                        : HomeWindowInsetsListener.buildProvisioneeMessage(
                                MessageType.WIFI_NETWORK_CONNECTION_STATUS_UPDATE,
                                (NetworkState) ((ProtoBuilder) NetworkState.DEFAULT_INSTANCE.dynamicMethod(BuildMethod.NEW_BUILDER))
                                        .setStatusNetwork(packet.frame.payload.provisionerMessage.connectRequest.network)
                                        .setConnected(true).setConnectionStatus(ConnectionStatus.CONNECTED)
                                        .setIpAddress("10.0.0.7").build());
                // The provisionee message travels back wrapped in a WIFI_PROVISIONING frame.
                answer(endpointId, HomeWindowInsetsListener.buildFrame(SetupFrameType.WIFI_PROVISIONING, answer));
            } catch (Exception e) {
                // Read or parse failures fail the test directly rather than reaching the transport
                // as a failed task.
                throw new AssertionError(e);
            }
            return NearbySetupUtils.taskWithResult(null);
        }

        /**
         * Delivers the bytes as an incoming stream payload with the fixed id 7, then a success
         * update for that id. The payload therefore arrives before it is reported complete, and
         * every answer reuses id 7.
         */
        private void answer(String endpointId, byte[] bytes) {
            payloads.onPayloadReceived(endpointId,
                    Payload.fromStream(new PayloadStream(null, new ByteArrayInputStream(bytes)), 7));
            payloads.onPayloadTransferUpdate(new PayloadTransferUpdate(7, 1));
        }

        @Override
        public void stopDiscovery() {
        }

        @Override
        public void disconnect(String endpointId) {
        }

        @Override
        public void stopAll() {
        }
    }

    /**
     * Polls for up to 3000 times 10 ms, about 30 seconds. A task that never finishes fails the
     * first assert, and a failed one fails the second with its exception as the message.
     */
    private static void await(Task<?> task) throws InterruptedException {
        for (int i = 0; i < 3000 && !task.isComplete(); i++) {
            Thread.sleep(10);
        }
        assertTrue(task.isComplete());
        // String.valueOf keeps the message readable when the exception is null.
        assertTrue(String.valueOf(task.getException()), task.isSuccessful());
    }

    @Test
    public void boardIsFoundConnectedAndJoinsTheNetwork() throws Exception {
        NearbySetupTransport transport = new NearbySetupTransport(app, "Phone");
        // The field is private to NearbyConnectionsManager. Replacing it before startDiscovery
        // sends every later Nearby call to the Board.
        Field client = NearbyConnectionsManager.class.getDeclaredField("connectionsClient");
        client.setAccessible(true);
        client.set(transport.client.session.service.components.connectionsManager, new Board());

        // A copy-on-write list, because callbacks may be added from the transport's threads while
        // the test thread reads.
        List<DiscoveredDevice> found = new CopyOnWriteArrayList<>();
        await(transport.startDiscovery(new DeviceScanCallback() {
            @Override
            public void onDeviceFound(DiscoveredDevice device) {
                found.add(device);
            }

            @Override
            public void onDeviceLost(DiscoveredDevice device) {
            }
        }));
        // A completed task does not promise the callback has run, so the list is polled
        // separately.
        for (int i = 0; i < 3000 && found.isEmpty(); i++) {
            Thread.sleep(10);
        }
        // The name is read back out of the length-prefixed string in the advertisement.
        assertEquals("Board (C0DE)", found.get(0).name);

        List<Status> connected = new CopyOnWriteArrayList<>();
        List<DeviceFrame> received = new CopyOnWriteArrayList<>();
        // The third argument collects the frames the board sends back over the connection.
        await(transport.connect(found.get(0), new ConnectionCallback() {
            @Override
            public void onConnectionResult(Status status, DiscoveredDevice device) {
                connected.add(status);
            }

            @Override
            public void onDisconnected(DiscoveredDevice device) {
            }
        }, (sender, frame) -> received.add(frame)));
        for (int i = 0; i < 3000 && connected.isEmpty(); i++) {
            Thread.sleep(10);
        }
        assertTrue(connected.get(0).isSuccess());

        // The app's frames cross inside CLIENT_DATA frames both ways.
        DeviceFrame request = CapabilityFlags.versionRequest();
        // The app frame goes out wrapped in CLIENT_DATA, and the Board echoes it unchanged.
        await(transport.sendPayload(found.get(0), request));
        for (int i = 0; i < 3000 && received.isEmpty(); i++) {
            Thread.sleep(10);
        }
        assertArrayEquals(request.toByteArray(), received.get(0).toByteArray());

        // The provisioner shares the transport's client and the found device's info, so Wi-Fi
        // messages go over the same connection.
        WifiProvisioningClient provisioner = new WifiProvisioningClient(transport.client, found.get(0).info);
        Task<List<WifiNetworkConfig>> scan = provisioner.scanWifiNetworks();
        await(scan);
        WifiNetworkConfig cafe = scan.getResult().get(0);
        assertEquals("cafe", cafe.ssid);

        List<WifiConnectionStatus> results = new CopyOnWriteArrayList<>();
        // Passes null as the second argument; the result arrives through the callback, not the
        // task.
        await(provisioner.connectToWifiNetwork(cafe, null, new WifiProvisioningCallback() {
            @Override
            public void onConnectionResult(WifiNetworkConfig config, WifiConnectionStatus status) {
                results.add(status);
            }
        }));
        for (int i = 0; i < 3000 && results.isEmpty(); i++) {
            Thread.sleep(10);
        }
        // Status 1 and the IP address are what the Board's connection status update carries.
        assertEquals(1, results.get(0).status);
        assertEquals("10.0.0.7", results.get(0).message);
        transport.release();
    }
}
