/*
 * Sends a WIFI_NETWORKS_FOUND message through WifiProvisioningManager.onFrameReceived and checks
 * the result that completes the proxy's pending scan for the board. receive wraps the content in a
 * provisionee message and a Wi-Fi provisioning frame, then parses it as a Packet, so the manager
 * gets it as parsed frame bytes. Before the frame arrives, the test saves one network in the
 * platform WifiManager and registers the pending scan.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;

import com.google.android.gms.nearby.setup.internal.ParcelableRemoteDevice;
import com.google.android.gms.nearby.setup.wifi.internal.ParcelableWifiNetwork;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A board's list of Wi-Fi networks, sent as the board sends it, reaches the phone's pending scan
 * with its values in place, and the networks the phone has saved are marked.
 */
@RunWith(RobolectricTestRunner.class)
public class WifiProvisioningManagerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The same device keys the pending scan and the received frame, so the frame completes that
     * scan.
     */
    private final ParcelableRemoteDevice board = new ParcelableRemoteDevice("c0de");
    private ClientProxy proxy;
    private WifiProvisioningManager manager;

    @Before
    public void setUp() {
        proxy = new ClientProxy(app.getPackageName());
        manager = new WifiProvisioningManager(app, new NearbyConnectionsManager(app));
    }

    /** Builds the board's frame and hands its parsed bytes to the manager. */
    private void receive(MessageType type, ProtoMessageLite content) throws Exception {
        byte[] bytes = HomeWindowInsetsListener.buildFrame(SetupFrameType.WIFI_PROVISIONING,
                HomeWindowInsetsListener.buildProvisioneeMessage(type, content));
        // The manager receives the frame parsed from the built bytes.
        manager.onFrameReceived(ProtoMessage.parseFrom(Packet.DEFAULT_INSTANCE, bytes), board, proxy);
    }

    private static NetworkConfig network(String ssid, AuthType auth, int level, int channel, boolean hidden) {
        // Gets a fresh builder through dynamicMethod and sets each value as given.
        return (NetworkConfig) ((ProtoBuilder) NetworkConfig.DEFAULT_INSTANCE.dynamicMethod(BuildMethod.NEW_BUILDER))
                .setSsid(ssid).setAuthType(auth).setSignalLevel(level).setChannel(channel)
                .setHidden(hidden).build();
    }

    @Test
    public void foundNetworksCompleteTheScanAndSavedOnesAreMarked() throws Exception {
        WifiConfiguration saved = new WifiConfiguration();
        // WifiConfiguration keeps the SSID in double quotes, while the board sends it bare, and
        // home must still come out as saved.
        saved.SSID = "\"home\"";
        ((WifiManager) app.getSystemService("wifi")).addNetwork(saved);
        SettableFuture<WifiScanResult> scan = new SettableFuture<>();
        // Registered before receive, because the frame completes an existing future.
        proxy.putWifiScanFuture(board, scan);

        receive(MessageType.WIFI_NETWORKS_FOUND, (NetworkList)
                ((ProtoBuilder) NetworkList.DEFAULT_INSTANCE.dynamicMethod(BuildMethod.NEW_BUILDER))
                        .addNetworks(Arrays.asList(network("cafe", AuthType.OPEN, -40, 6, false),
                                network("home", AuthType.WPA_PSK, -70, 11, true)))
                        .build());

        // The timeout bounds the wait in case the future is never completed.
        WifiScanResult result = scan.get(5, TimeUnit.SECONDS);
        assertTrue(result.status.isSuccess());
        List<WifiNetworkConfig> networks = NearbySetupUtils.toWifiNetworkConfigList(
                result.networks.toArray(new ParcelableWifiNetwork[0]));
        WifiNetworkConfig cafe = networks.get(0);
        assertEquals("cafe", cafe.ssid);
        assertEquals(-40, cafe.signalLevel);
        // The channel value that was sent, 6, comes out in the frequency field.
        assertEquals(6, cafe.frequency);
        assertFalse(cafe.hidden || cafe.saved);
        WifiNetworkConfig home = networks.get(1);
        // The expected auth type comes from WifiNetworkConfig.of instead of a literal.
        assertEquals(WifiNetworkConfig.of("home", 2).authType, home.authType);
        // home was sent hidden and matches the saved SSID, so both flags are set.
        assertTrue(home.hidden && home.saved);
    }
}
