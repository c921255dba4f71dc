/*
 * Builds single-thread executors that let their thread lapse when idle, and turns packet id bytes
 * into a ParcelableInstanceId.
 */
package unnamed;

import com.google.android.gms.nearby.setup.internal.ParcelableInstanceId;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The setup service's executors and the instance-id decoding it shares.
 *
 * <p>Each component gets its own single thread: the managers keep unsynchronised state that only
 * their executor touches. An idle thread ends after a while, so a service that was let go does
 * not keep threads alive.
 */
public final class InstanceIdCodec {
    private InstanceIdCodec() {}

    public static ThreadPoolExecutor newExecutor() {
        // One core thread, at most one thread and an unbounded queue: tasks run in submission
        // order and are never rejected for lack of room. The 30-second keep-alive applies to the
        // core thread only because core timeout is allowed.
        ThreadPoolExecutor executor =
                new ThreadPoolExecutor(1, 1, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
        executor.allowCoreThreadTimeOut(true);
        return executor;
    }

    /** The instance id a target advertises, from the bytes read out of its packet. */
    public static ParcelableInstanceId decode(ByteCodec instanceId) {
        // Hands the id bytes to a fresh InstanceIdBuilder and returns the id it builds.
        return new InstanceIdBuilder().setBytes(instanceId.id).getInstanceId();
    }
}
