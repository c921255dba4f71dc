/*
 * Simulated device connection that builds update-progress frames and delivers frames to its sender
 * after a delay, using the given scheduled executor. sendDelayed wraps a frame in a SendTask, and
 * schedule hands any task to the executor, so delivery happens on an executor thread. The class
 * also holds static test data, the fixed app list and the current foreground app, which
 * FrameHandler reads and changes.
 */
package unnamed;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class TestDeviceService {
    public static final ApiVersion API_VERSION = ApiVersion.VERSION_5;
    /**
     * Both delays are 3000 ms. FrameHandler places the finalizing frame this long after the last
     * download frame and the reboot task REBOOT_DELAY_MILLIS after that.
     */
    public static final long FINALIZING_DELAY_MILLIS = TimeUnit.SECONDS.toMillis(3L);
    public static final long REBOOT_DELAY_MILLIS = TimeUnit.SECONDS.toMillis(3L);
    /**
     * Delay before the automatic stop frame that follows a display start-test answer.
     */
    public static final long STOP_TEST_DELAY_MILLIS = TimeUnit.SECONDS.toMillis(2L);

    /**
     * Four entries are flagged as samples, and the four sideloaded entries share one label, so
     * only their package names tell them apart; foreground lookups match on package name.
     */
    public static final ImmutableList<AppInfo> KNOWN_APPS = ImmutableList.of(
            createAppInfo("Button", "com.example.androidthings.button.toolkit", true),
            createAppInfo("Android Things TensorFlow Image Classifier", "com.example.androidthings.imageclassifier.toolkit", true),
            createAppInfo("Android Debugger", "com.example.androidthings.debugger.toolkit", true),
            createAppInfo("Weatherstation", "com.example.androidthings.weatherstation.toolkit", true),
            createAppInfo("Sideloaded app", "com.google.android.test.app1", false),
            createAppInfo("Sideloaded app", "com.google.android.test.app2", false),
            createAppInfo("Sideloaded app", "com.google.android.test.app3", false),
            createAppInfo("Sideloaded app", "com.google.android.test.app4", false));

    /**
     * A single value shared by every instance and thread; null means no app is in the foreground.
     */
    public static volatile AppInfo foregroundApp = null;

    private final ScheduledExecutorService executor;
    /**
     * Sent along with every frame delivered to sender.
     */
    public final DiscoveredDevice device;
    public final PayloadCallback sender;

    public TestDeviceService(ScheduledExecutorService executor, DiscoveredDevice device, PayloadCallback sender) {
        this.executor = executor;
        this.device = device;
        this.sender = sender;
    }

    /**
     * Even a zero delay goes through the executor, so the frame always arrives asynchronously.
     */
    final void sendDelayed(DeviceFrame message, long delay, TimeUnit timeUnit) {
        schedule(new SendTask(this, message), delay, timeUnit);
    }

    /**
     * The returned future is not kept; an exception thrown by a task is captured in that future
     * and not rethrown.
     */
    final void schedule(Runnable task, long delay, TimeUnit timeUnit) {
        executor.schedule(task, delay, timeUnit);
    }

    // The total size reported is always 2000000 bytes; totalBytes is not used.
    final DeviceFrame buildUpdateState(UpdateProgressState state, float progress, int totalBytes) {
        // Every progress frame is an UPDATE_PROGRESS message in APPLY_ONLY mode for package 1.0/1;
        // only the state and progress differ between calls.
        return (DeviceFrame) ((ProtoBuilder) DeviceFrame.DEFAULT_INSTANCE.dynamicMethod(BuildMethod.NEW_BUILDER))
                .setProtocolVersion(ProtocolVersion.V1)
                .setEnvelope(((ProtoBuilder) Envelope.DEFAULT_INSTANCE.dynamicMethod(BuildMethod.NEW_BUILDER))
                        .setFrameType(FrameType.UPDATE)
                        .setUpdate(((ProtoBuilder) UpdateMessage.DEFAULT_INSTANCE.dynamicMethod(BuildMethod.NEW_BUILDER))
                                .setMessageType(UpdateMessageType.UPDATE_PROGRESS)
                                .setUpdateProgress(((ProtoBuilder) UpdateProgressWrapper.DEFAULT_INSTANCE.dynamicMethod(BuildMethod.NEW_BUILDER))
                                        .setProgress(((ProtoBuilder) UpdateProgress.DEFAULT_INSTANCE.dynamicMethod(BuildMethod.NEW_BUILDER))
                                                .setProgressApplyMode(ApplyMode.APPLY_ONLY)
                                                .setState(state)
                                                .setDetails(((ProtoBuilder) ProgressDetails.DEFAULT_INSTANCE.dynamicMethod(BuildMethod.NEW_BUILDER))
                                                        .setTargetPackageId(createPackageId("1.0", "1"))
                                                        .setProgress(progress)
                                                        .setTotalBytes(2000000L))))))
                .build();
    }

    /**
     * FrameHandler and buildUpdateState both pass 1.0 and 1, so the version response and the
     * progress frames name the same package.
     */
    static PackageId createPackageId(String version, String build) {
        return (PackageId) ((ProtoBuilder) PackageId.DEFAULT_INSTANCE.dynamicMethod(BuildMethod.NEW_BUILDER))
                .setVersion(version)
                .setBuild(build)
                .build();
    }

    /**
     * The isToolkit argument sets the message's sample flag.
     */
    private static AppInfo createAppInfo(String label, String packageName, boolean isToolkit) {
        return (AppInfo) ((ProtoBuilder) AppInfo.DEFAULT_INSTANCE.dynamicMethod(BuildMethod.NEW_BUILDER))
                .setLabel(label)
                .setPackageName(packageName)
                .setIsSample(isToolkit)
                .build();
    }
}
