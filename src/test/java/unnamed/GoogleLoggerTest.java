/*
 * Checks log output through ShadowLog. A task scheduled on HandlerExecutorService that throws
 * leaves exactly one ERROR entry under that class name, with "Exception!" and then the exception
 * text. ScanFilterBuilder.waitForFutureResult on a failed future returns 13 and leaves one
 * NearbySetup entry that names the method passed in.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Log;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The app's logger as its callers use it: tag, level, message format and cause. */
@RunWith(RobolectricTestRunner.class)
public class GoogleLoggerTest {

    @Test
    public void failedScheduledCallIsLoggedAsErrorWithCauseUnderClassTag() {
        new HandlerExecutorService().schedule(() -> {
            throw new IllegalStateException("camera gone");
        }, 0, TimeUnit.MILLISECONDS);

        // Idling the main looper lets the scheduled task run before the log is read.
        shadowOf(Looper.getMainLooper()).idle();

        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("HandlerExecutorService");
        assertEquals(1, logs.size());
        assertEquals(Log.ERROR, logs.get(0).type);
        // The first line is fixed, and the exception's class and message follow after it, as they
        // would in a stack trace.
        assertTrue(logs.get(0).msg.startsWith("Exception!\n"));
        assertTrue(logs.get(0).msg.contains("IllegalStateException: camera gone"));
    }

    @Test
    public void namedBackendFormatsArguments() {
        SettableFuture<Integer> future = new SettableFuture<>();
        // The future has already failed before the call, so waitForFutureResult takes its failure
        // path at once.
        future.setException(new RuntimeException());

        assertEquals(13, ScanFilterBuilder.waitForFutureResult("startTargetScan", future));

        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("NearbySetup");
        assertEquals(1, logs.size());
        // The entry names ConcurrencyUtils#waitForFutureResult and the method name passed in,
        // followed by a newline.
        assertTrue(logs.get(0).msg.startsWith(
                "ConcurrencyUtils#waitForFutureResult failed method call startTargetScan\n"));
    }
}
