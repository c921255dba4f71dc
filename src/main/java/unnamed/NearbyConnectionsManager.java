package unnamed;

import android.content.Context;
import android.util.ArrayMap;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.nearby.connection.DiscoveryOptions;
import com.google.android.gms.nearby.connection.Strategy;
import com.google.android.gms.nearby.setup.internal.ParcelableFoundTargetInfo;
import com.google.android.gms.nearby.setup.internal.ParcelableProductId;
import com.google.android.gms.nearby.setup.internal.ParcelableRemoteDevice;
import com.google.android.gms.nearby.setup.internal.ParcelableTargetScanFilter;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.logging.Level;

/**
 * Wraps the Nearby Connections calls used by setup. Calls are dispatched on a background
 * executor, and callers wait for their status results.
 *
 * <p>Inbound frames are dispatched to the {@link FrameListener} registered for their frame type.
 */
final class NearbyConnectionsManager {

    /**
     * Discovery options are built once from this strategy and shared by every startDiscovery call;
     * changing it changes how every scan runs.
     */
    private static final Strategy DEFAULT_STRATEGY = Strategy.a;

    public static final DiscoveryOptions DISCOVERY_OPTIONS =
            new DiscoveryOptions(DEFAULT_STRATEGY);

    /**
     * Wrapper for the {@link ConnectionsClient} implementation.
     */
    public final ConnectionsClient connectionsClient;

    /**
     * Registered {@link FrameListener} instances, keyed by frame type.
     */
    public final Map<SetupFrameType, FrameListener> frameListeners = new ArrayMap<>();

    /**
     * Executor handling the invocations to {@link #connectionsClient}.
     */
    private final ExecutorService executor;

    /**
     * The client and the executor both come from the context here; the private constructor below
     * only stores them.
     */
    NearbyConnectionsManager(Context context) {
        this(ConnectionsClientFactory.create(context), InstanceIdCodec.newExecutor());
    }

    private NearbyConnectionsManager(ConnectionsClient connectionsClient,
            ExecutorService executor) {
        this.connectionsClient = connectionsClient;
        this.executor = executor;
    }

    /**
     * Registers a listener for inbound frames of the given type, replacing any previous one.
     */
    final void addFrameListener(SetupFrameType frameType,
            FrameListener listener) {
        // The map is written on the executor, not on the caller's thread, so the listener may not
        // be in place yet when this returns.
        execute(new RegisterListenerTask(this, frameType, listener));
    }

    /**
     * Notifies all registered {@link FrameListener} instances about the provided
     * {@code remoteDevice}.
     */
    final void notifyListeners(ClientProxy callback,
            ParcelableRemoteDevice remoteDevice) {
        // Every listener is called, whatever frame type it was registered for. Callers run this on
        // the executor after a disconnect.
        for (FrameListener target : frameListeners.values()) {
            target.onDeviceConnected(callback, remoteDevice);
        }
    }

    /**
     * Streams an outbound {@code frame} payload to a given {@code remoteDevice}.
     *
     * @param frame an encoded {@link Packet} streamed to the provided {@code remoteDevice}.
     * @param remoteDevice a target device to receive the payload.
     * @param callback a callback allowing the async result of the stream to be processed.
     * @return the status code of the send.
     */
    final int sendFrame(ClientProxy callback,
            ParcelableRemoteDevice remoteDevice,
            byte[] frame) {
        // The calling thread blocks until the future gets a result. On a failed send that comes
        // from SendPayloadTask; on a successful send it comes from the transfer update handled in
        // PayloadTransferTask.
        SettableFuture future = new SettableFuture<>();
        execute(new SendPayloadTask(this, frame, callback, future, remoteDevice));
        return ScanFilterBuilder.waitForFutureResult("NearbyConnectionsManager#sendFrame", future);
    }

    final void execute(Runnable command) {
        executor.execute(command);
    }

    final <T> Future<T> submit(Callable<T> task) {
        return executor.submit(task);
    }

    /**
     * Blocks until a given Nearby Connections {@code task} gets a result, and returns 0 on
     * success or an error status code otherwise.
     */
    static int waitForTask(String methodName, Task<Void> task) {
        // Returns 0 on success. Failures that are not ApiException become ERROR. For an
        // ApiException, codes 8003, 8005 and 8011 become 27506, 27505 and 27507, other codes in
        // 8000-8499 (e.g. 8002) become ERROR, and codes outside that range (e.g. 13) pass through
        // unchanged.
        int result;
        try {
            NearbySetupUtils.awaitTask(task);
            result = CommonStatusCodes.SUCCESS;
        } catch (InterruptedException | ExecutionException e) {
            NearbySetupLogger.logger.at(Level.SEVERE)
                    .withInjectedLogSite("com/google/android/gms/nearby/setup/service/NearbyConnectionsManager",
                            "waitForTask", 439, "NearbyConnectionsManager.java")
                    .log("NearbyConnectionsManager#waitForTask fails with method call %s", methodName);
            // The status code is read from the task's own exception, not from the caught
            // exception.
            if (task.getException() instanceof ApiException) {
                ApiException apiException = (ApiException) task.getException();
                result = apiException.getStatusCode();
                NearbySetupLogger.logger.at(Level.WARNING).withCause(task.getException())
                        .withInjectedLogSite("com/google/android/gms/nearby/setup/service/NearbyConnectionsManager",
                                "waitForTask", 444, "NearbyConnectionsManager.java")
                        .log("NearbyConnectionsManager#waitForTask fails since method %s invoked a Nearby "
                                        + "Connections method and failed with status %s",
                                methodName, NearbyConnectionsStatusCodes.getStatusCodeString(result));
                // Translate Nearby Connections status codes in the 8000-8499 range.
                if (result >= 8000 && result <= 8499) {
                    switch (result) {
                        case NearbyConnectionsStatusCodes.STATUS_ALREADY_CONNECTED_TO_ENDPOINT:
                            result = 27506;
                            break;
                        case NearbyConnectionsStatusCodes.STATUS_NOT_CONNECTED_TO_ENDPOINT:
                            result = 27505;
                            break;
                        case NearbyConnectionsStatusCodes.STATUS_ENDPOINT_UNKNOWN:
                            result = 27507;
                            break;
                        default:
                            NearbyConnectionsStatusCodes.getStatusCodeString(result);
                            result = result != 0 ? CommonStatusCodes.ERROR
                                    : CommonStatusCodes.SUCCESS;
                            break;
                    }
                }
            } else {
                if (e instanceof InterruptedException) {
                    // Catching InterruptedException clears the thread's interrupt flag, so it is
                    // set again for code further up the stack.
                    Thread.currentThread().interrupt();
                }
                result = CommonStatusCodes.ERROR;
            }
        }
        return result;
    }

    /**
     * Returns true iff a found {@code targetDevice} matches a given {@code targetScanFilter}. This
     * method returns true if the filter's product ids are either empty or null, or if one of them
     * equals the product id of the {@code targetDevice}.
     *
     * @param targetScanFilter caller-facing target scan filter object.
     * @param targetDevice a discovered target.
     */
    static boolean matchesFilter(ParcelableTargetScanFilter targetScanFilter,
            ParcelableFoundTargetInfo targetDevice) {
        // A null or empty product id list accepts every target. Otherwise one equal id is enough:
        // a filter of [P1, P2] matches a device with P2.
        ParcelableProductId[] productIds = targetScanFilter.productIds;
        if (productIds == null || productIds.length == 0) {
            return true;
        }
        for (ParcelableProductId productId : productIds) {
            if (productId.equals(targetDevice.targetInfo.productId)) {
                return true;
            }
        }
        return false;
    }
}
