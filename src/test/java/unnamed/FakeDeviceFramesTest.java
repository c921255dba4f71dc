/*
 * Sends requests built by the app's own factories through a FakeDeviceTransport and collects the
 * frames its payload callback receives. Each answer is turned back into bytes and parsed again
 * with ProtoMessage.parseFrom, so the checks cover the wire encoding as well as the fake's reply.
 * answer expects exactly one reply per request, checks protocol V1 and API version 5 on it, and
 * returns its envelope for the test to inspect.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Requests go to the fake device as the app builds them; its answers cross as bytes and are read
 * back with the parser the app uses for received payloads.
 */
@RunWith(RobolectricTestRunner.class)
public class FakeDeviceFramesTest {
    /**
     * Filled only by the payload callback set in setUp; each test sends a single request, so index
     * 0 is its answer.
     */
    private final List<DeviceFrame> received = new ArrayList<>();
    private FakeDeviceTransport transport;
    private DiscoveredDevice device;

    @Before
    public void setUp() {
        transport = new FakeDeviceTransport(RuntimeEnvironment.getApplication(), 1);
        transport.payloadCallback = (sender, frame) -> received.add(frame);
        device = FakeDeviceTransport.BLE_DEVICES.get(0);
    }

    /** Sends the request, lets the fake device answer, and parses the answer's bytes. */
    private Envelope answer(DeviceFrame request) throws Exception {
        transport.sendPayload(device, request);
        // Advancing the paused main looper by one second runs the work posted for that time,
        // including delayed posts that fall within it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, received.size());
        // The received object is serialised and parsed again rather than inspected directly, so an
        // answer that cannot survive the wire fails here.
        DeviceFrame parsed = ProtoMessage.parseFrom(DeviceFrame.DEFAULT_INSTANCE, received.get(0).toByteArray());
        assertEquals(ProtocolVersion.V1.getNumber(), parsed.protocolVersion);
        assertEquals(ApiVersion.VERSION_5.getNumber(), parsed.getEnvelope().version);
        return parsed.getEnvelope();
    }

    @Test
    public void getVersionIsAnsweredWithThePackageId() throws Exception {
        // The version answer arrives as an UPDATE frame, with the version and build carried in
        // startUpdateRequest.packageId.
        Envelope envelope = answer(CapabilityFlags.versionRequest());

        assertEquals(FrameType.UPDATE, FrameType.forNumber(envelope.frameType));
        assertEquals(UpdateMessageType.GET_VERSION_RESPONSE,
                UpdateMessageType.forNumber(envelope.update.type));
        assertEquals("1.0", envelope.update.startUpdateRequest.packageId.version);
        assertEquals("1", envelope.update.startUpdateRequest.packageId.build);
    }

    @Test
    public void installedAppsAreAnsweredWithTheKnownApps() throws Exception {
        Envelope envelope = answer(RequestFactory.buildGetInstalledAppsRequest());

        assertEquals(FrameType.APPLICATION, FrameType.forNumber(envelope.frameType));
        assertEquals(AppMessageType.GET_INSTALLED_APPS_RESPONSE,
                AppMessageType.forNumber(envelope.appMessage.type));
        // Copying into an ArrayList makes this a list comparison, element by element in
        // KNOWN_APPS' iteration order.
        assertEquals(new ArrayList<>(TestDeviceService.KNOWN_APPS), envelope.appMessage.installedApps.apps);
    }
}
