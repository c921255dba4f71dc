/*
 * Exercises ConnectionManager's singleton for the CONNECTIONS setup type, choosing the transport
 * through the enable_fake_devices preference before getInstance. The callbacks are fields that
 * append to thread-safe lists, since the manager calls them from its own threads while the test
 * reads them from the main thread. connectToC0de scans until every fake BLE board is found,
 * connects to the first and waits for a successful status. The tests then send a details request
 * and read the framed answer, check that discovery without fakes fails the same way twice, and
 * reconnect after a reported disconnect.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.preference.PreferenceManager;
import com.google.android.gms.common.api.Status;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's connections as ConnectionManager serves them: the fake boards with
 * "enable_fake_devices" on, the Play services stand-in without it.
 */
@RunWith(RobolectricTestRunner.class)
public class ConnectionManagerTest {
    /**
     * CopyOnWriteArrayList lets the callback threads add while await's lambdas read the sizes on
     * the test thread.
     */
    private final List<DiscoveredDevice> found = new CopyOnWriteArrayList<>();
    private final List<Status> results = new CopyOnWriteArrayList<>();
    private final List<DeviceFrame> frames = new CopyOnWriteArrayList<>();
    // Fields, not locals: the manager holds its listeners weakly.
    private final DeviceScanCallback scan = new DeviceScanCallback() {
        @Override
        public void onDeviceFound(DiscoveredDevice device) {
            found.add(device);
        }

        @Override
        public void onDeviceLost(DiscoveredDevice device) {
        }
    };
    private final ConnectionCallback connection = new ConnectionCallback() {
        @Override
        public void onConnectionResult(Status status, DiscoveredDevice device) {
            results.add(status);
        }

        @Override
        public void onDisconnected(DiscoveredDevice device) {
        }
    };
    private final PayloadCallback payloads = (device, frame) -> frames.add(frame);
    private final Application app = RuntimeEnvironment.getApplication();

    private ConnectionManager manager(boolean fakeDevices) {
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean("enable_fake_devices", fakeDevices).commit();
        // The flag is committed synchronously before getInstance, so the manager is asked for the
        // transport it names.
        return ConnectionManager.getInstance(app, SetupType.CONNECTIONS);
    }

    /** Runs the main looper (the fake answers there) until done holds, while the manager's thread works. */
    private static void await(BooleanSupplier done) {
        assertTrue(Await.until(done));
    }

    private DiscoveredDevice connectToC0de(ConnectionManager manager) {
        manager.startDiscovery(scan);
        // Waiting for the full count of BLE_DEVICES means every fake board was reported; the first
        // one found must then be c0de.
        await(() -> found.size() == FakeDeviceTransport.BLE_DEVICES.size());
        DiscoveredDevice board = found.get(0);
        assertEquals("c0de", board.endpointId);
        manager.connect(board, connection, payloads);
        // Only the first result is checked here; later connections append more.
        await(() -> !results.isEmpty());
        assertTrue(results.get(0).isSuccess());
        return board;
    }

    @Test
    public void fakeBoardAnswersDeviceDetails() throws Exception {
        ConnectionManager manager = manager(true);
        DiscoveredDevice board = connectToC0de(manager);
        assertEquals(board, manager.connectedDevice);

        manager.sendPayload(board, RequestFactory.buildGetDeviceDetailsRequest());
        await(() -> !frames.isEmpty());

        // The first frame is the reply; its type number is mapped back with forNumber before it is
        // compared.
        DeviceMessage message = frames.get(0).getEnvelope().deviceMessage;
        assertEquals(DeviceMessageType.GET_DEVICE_DETAILS_RESPONSE,
                DeviceMessageType.forNumber(message.type));
        assertEquals("iot_imx7d_pico", message.details.model);
    }

    @Test
    public void withoutFakesDiscoveryFailsWithTheStandInStatusAndCanBeRetried() throws Exception {
        ConnectionManager manager = manager(false);

        // The second attempt shows that the failed scan left the manager ready to scan again with
        // the same listener.
        for (int attempt = 0; attempt < 2; attempt++) {
            // A failed scan drops its listener, so the same listener starts a new scan, not a replay.
            Task<Void> task = manager.startDiscovery(scan);
            await(task::isComplete);
            assertFalse(task.isSuccessful());
            Throwable cause = task.getException();
            // The ApiException may sit under several wrapping layers, so getCause is followed
            // until it is reached.
            while (!(cause instanceof ApiException)) {
                cause = cause.getCause();
            }
            assertEquals(NearbyConnectionsClient.API_NOT_CONNECTED,
                    ((ApiException) cause).getStatusCode());
        }
        assertTrue(found.isEmpty());
    }

    @Test
    public void afterTheBoardDisconnectsTheSameListenerConnectsAgain() throws Exception {
        ConnectionManager manager = manager(true);
        DiscoveredDevice board = connectToC0de(manager);

        // The transport reports the board gone (as the fake does after a reboot).
        manager.connectionCallback.onDisconnected(board);
        assertNull(manager.connectedDevice);
        assertEquals(board, manager.lastConnectedDevice);

        manager.connect(board, connection, payloads);
        // results already holds the first success, so a second entry means the reconnect reported
        // too.
        await(() -> results.size() == 2);
        assertEquals(board, manager.connectedDevice);
    }
}
