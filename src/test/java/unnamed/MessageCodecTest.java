/*
 * Builds messages with the builders each default instance hands out, writes them with toByteArray,
 * parses them back with ProtoMessage.parseFrom and compares the results. Deeply nested messages
 * and repeated fields keep equals and hashCode across the trip. Parsing into a repeated field
 * leaves the shared empty list and the default instance untouched. Bytes cut short are rejected,
 * and builders from the older message classes still build the message their setters describe.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import org.junit.Test;

/** Messages written to bytes and parsed back with the reflective wire codec. */
public class MessageCodecTest {

    /**
     * dynamicMethod returns an untyped object, which is cast to ProtoBuilder; its setters return
     * the builder, so calls chain, and nested builders can be passed unbuilt.
     */
    private static ProtoBuilder builder(ProtoMessage<?, ?> defaultInstance) {
        return (ProtoBuilder) defaultInstance.dynamicMethod(BuildMethod.NEW_BUILDER);
    }

    private static AppInfo app(String label, String packageName, boolean sample) {
        return (AppInfo) builder(AppInfo.DEFAULT_INSTANCE)
                .setLabel(label).setPackageName(packageName).setIsSample(sample).build();
    }

    @Test
    public void envelopeWithNestedMessagesAndRepeatedFieldSurvivesRoundTrip() throws Exception {
        // One envelope fills both its application and its update parts, so a single round trip
        // covers two message subtrees, a repeated field of two apps, enums, a float and a long.
        DeviceFrame frame = (DeviceFrame) builder(DeviceFrame.DEFAULT_INSTANCE)
                .setProtocolVersion(ProtocolVersion.V1)
                .setEnvelope(builder(Envelope.DEFAULT_INSTANCE)
                        .setApiVersion(ApiVersion.VERSION_5)
                        .setFrameType(FrameType.APPLICATION)
                        .setApplication(builder(AppMessage.DEFAULT_INSTANCE)
                                .setMessageType(AppMessageType.GET_INSTALLED_APPS_RESPONSE)
                                .setInstalledAppsResponse(builder(GetInstalledAppsResponse.DEFAULT_INSTANCE)
                                        .setApps(Arrays.asList(app("Button", "a.button", true),
                                                app("Sideloaded", "a.side", false)))))
                        .setUpdate(builder(UpdateMessage.DEFAULT_INSTANCE)
                                .setMessageType(UpdateMessageType.UPDATE_PROGRESS)
                                .setUpdateProgress(builder(UpdateProgressWrapper.DEFAULT_INSTANCE)
                                        .setProgress(builder(UpdateProgress.DEFAULT_INSTANCE)
                                                .setState(UpdateProgressState.DOWNLOADING_UPDATE)
                                                .setDetails(builder(ProgressDetails.DEFAULT_INSTANCE)
                                                        .setProgress(0.25F)
                                                        .setTotalBytes(2000000L))))))
                .build();

        DeviceFrame parsed = ProtoMessage.parseFrom(DeviceFrame.DEFAULT_INSTANCE, frame.toByteArray());

        // assertNotSame makes sure parseFrom built a new object rather than handing back the one
        // it was given.
        assertNotSame(frame, parsed);
        assertEquals(frame, parsed);
        // Equal messages must also hash alike, or maps keyed by messages would misbehave.
        assertEquals(frame.hashCode(), parsed.hashCode());
        // ApiVersion.VERSION_5 is stored as its number, 5, in the version field.
        assertEquals(5, parsed.envelope.version);
        assertEquals(Arrays.asList("a.button", "a.side"), Arrays.asList(
                parsed.envelope.appMessage.installedApps.apps.get(0).packageName,
                parsed.envelope.appMessage.installedApps.apps.get(1).packageName));
        // A delta of 0 requires the float to come back exactly; 0.25 has an exact binary form.
        assertEquals(0.25F,
                parsed.envelope.update.updateProgress.progress.details.progress, 0F);
    }

    @Test
    public void parsedRepeatedFieldLeavesTheSharedEmptyListEmpty() throws Exception {
        NetworkConfig config = (NetworkConfig) builder(NetworkConfig.DEFAULT_INSTANCE)
                .setSsid("home").setSignalLevel(-40).setAuthType(AuthType.WPA_PSK).build();
        NetworkList list = (NetworkList) builder(NetworkList.DEFAULT_INSTANCE)
                .addNetworks(Collections.singletonList(config)).build();

        NetworkList parsed = ProtoMessage.parseFrom(NetworkList.DEFAULT_INSTANCE, list.toByteArray());

        // The parsed config equals the one that was built, so the comparison is by content, not
        // identity.
        assertEquals(Collections.singletonList(config), parsed.networks);
        assertEquals(-40, parsed.networks.get(0).signalLevel);
        // If parsing had appended into the shared empty list, both it and the default instance's
        // networks would now be non-empty.
        assertTrue(ProtoArrayList.EMPTY_LIST.isEmpty());
        assertTrue(NetworkList.DEFAULT_INSTANCE.networks.isEmpty());
    }

    @Test(expected = InvalidProtocolBufferException.class)
    public void truncatedBytesAreRejected() throws Exception {
        byte[] bytes = app("Button", "a.button", true).toByteArray();
        // Dropping the last 3 bytes cuts the final field short, so parseFrom must throw instead of
        // returning a partial message.
        ProtoMessage.parseFrom(AppInfo.DEFAULT_INSTANCE, Arrays.copyOf(bytes, bytes.length - 3));
    }

    @Test
    public void builderMadeWithoutItsMessageBuildsTheMessageOfItsSetters() {
        // The older message classes hand out builders that know no message, as FrameHandler uses.
        ProtoBuilder stopResponse = builder(StopAppResponse.DEFAULT_INSTANCE)
                .setStoppedApp(app("Button", "a.button", true))
                .setState(ServiceState.NOT_RUNNING);
        // The builder's ssid setter fills the built message's wifiNetwork field.
        ProtoBuilder network = builder(DeviceNetworkInfo.DEFAULT_INSTANCE).setSsid("fake-ssid");

        StopAppResponse built = (StopAppResponse) stopResponse.build();
        assertEquals("a.button", built.app.packageName);
        // The state enum is stored as its number in the result field.
        assertEquals(ServiceState.NOT_RUNNING.getNumber(), built.result);
        assertEquals("fake-ssid", ((DeviceNetworkInfo) network.build()).wifiNetwork);
    }
}
