/*
 * Covers the setup transports at the edges. With the fake flag, the connection manager discovers
 * the fake transport's boards, and a FakeNetworkProvider scans and joins a network for the first
 * one. A test also shows a shutdown leaves the name scan. Without the flag, the in-app Nearby
 * transport and a bare WifiProvisioningClient fail, and each failure's ApiException status code is
 * checked against a fixed value.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.google.android.gms.common.api.Status;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Finding a board and putting it on Wi-Fi: with the fake flag the setup transport is the fake one
 * and its boards take a fake network; without it the in-app setup service answers as a phone
 * without Play services, and each failure comes back with its status.
 */
@RunWith(RobolectricTestRunner.class)
public class NearbySetupTransportTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<DiscoveredDevice> found = new ArrayList<>();
    /**
     * Records every reported device in found; losses are ignored.
     */
    private final DeviceScanCallback scanCallback = new DeviceScanCallback() {
        @Override
        public void onDeviceFound(DiscoveredDevice device) {
            found.add(device);
        }

        @Override
        public void onDeviceLost(DiscoveredDevice device) {
        }
    };

    /** Lets the service's threads and the main looper run until the task is done. */
    private static void await(Task<?> task) {
        assertTrue(Await.until(task::isComplete));
    }

    /**
     * Assumes the task failed with an ApiException; a successful task has no exception, and the
     * unboxing throws a NullPointerException.
     */
    private static int statusOf(Task<?> task) {
        await(task);
        return ((ApiException) task.getException()).getStatusCode();
    }

    @Test
    public void fakeBoardIsFoundAndJoinsTheOpenNetwork() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean("enable_fake_devices", true).commit();
        ConnectionManager manager = ConnectionManager.getInstance(app, SetupType.SETUP);
        await(manager.startDiscovery(scanCallback));
        // The wait's result is not asserted here; the equality check that follows fails if too few
        // boards arrived.
        Await.until(() -> found.size() >= FakeDeviceTransport.BOARD_DEVICES.size());
        // Both order and contents must match the fake transport's list.
        assertEquals(FakeDeviceTransport.BOARD_DEVICES, found);

        // The Wi-Fi step builds its provisioner for the fake transport's board as the setup does.
        FakeDeviceTransport transport = (FakeDeviceTransport) manager.transport;
        // Built from the fake transport's context, an endpoint made from the first found device's
        // id, and the fake executor.
        WifiProvisioningClient provisioner = new FakeNetworkProvider(new SetupClient(transport.context),
                FakeDeviceTransport.createEndpoint(found.get(0).endpointId), FakeDeviceTransport.EXECUTOR);
        Task<List<WifiNetworkConfig>> scan = provisioner.scanWifiNetworks();
        await(scan);
        WifiNetworkConfig open = scan.getResult().get(0);
        assertEquals("fake-wifi-open-5g", open.ssid);

        List<WifiConnectionStatus> results = new ArrayList<>();
        await(provisioner.connectToWifiNetwork(open, null, new WifiProvisioningCallback() {
            @Override
            public void onConnectionResult(WifiNetworkConfig config, WifiConnectionStatus status) {
                results.add(status);
            }
        }));
        // The connection result is posted to the main looper after a delay, so 4 simulated seconds
        // are run before counting results.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(1, results.size());
        assertTrue(results.get(0).connected);
    }

    @Test
    public void shutdownWhileLookingForTheEnteredAddressReturnsToIdle() {
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean("enable_fake_devices", true).commit();
        DeviceSetupStateMachine machine = new DeviceSetupStateMachine(app, null);
        // Entering the address "C0DE" moves the machine into the name scan.
        machine.handleEvent(SetupEvent.MAC_ADDR_ENTERED, "C0DE");
        assertSame(machine.scanningByNameState, machine.getCurrentState());
        // A shutdown during that scan must bring the machine back to idle.
        machine.handleEvent(SetupEvent.SHUTDOWN);
        assertEquals("idle", machine.getCurrentState().toString());
    }

    @Test
    public void setupWithoutPlayServicesReportsEachFailure() throws Exception {
        NearbySetupTransport transport = new NearbySetupTransport(app, "Phone");
        // Without Play services the scan fails with 17 and reports no device.
        assertEquals(17, statusOf(transport.startDiscovery(scanCallback)));
        assertEquals(0, found.size());
        // A connection is only asked for while a scan runs.
        ConnectionCallback connectionCallback = new ConnectionCallback() {
            @Override
            public void onConnectionResult(Status status, DiscoveredDevice device) {
            }

            @Override
            public void onDisconnected(DiscoveredDevice device) {
            }
        };
        // A connection asked for with no running scan fails with its own code, 27508.
        assertEquals(27508, statusOf(transport.connect(
                new DiscoveredDevice(new RemoteEndpoint("c0de"), "Board (C0DE)"),
                connectionCallback, (sender, frame) -> { })));
    }

    @Test
    public void wifiRequestsForABoardNotConnectedFail() throws Exception {
        // A new SetupClient has no connection to the endpoint.
        WifiProvisioningClient provisioner =
                new WifiProvisioningClient(new SetupClient(app), new RemoteEndpoint("c0de"));
        // Both the scan and the connect request fail with the same code, 27504.
        assertEquals(27504, statusOf(provisioner.scanWifiNetworks()));
        assertEquals(27504, statusOf(provisioner.connectToWifiNetwork(
                WifiNetworkConfig.of("home", 1), null, new WifiProvisioningCallback())));
    }
}
