package unnamed;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.nearby.setup.internal.ParcelableProductId;
import com.google.android.gms.nearby.setup.internal.ParcelableTargetScanFilter;

import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

/**
 * This builder allows anyone wanting to get a target scan filter and populate it with product Ids
 */
public class ScanFilterBuilder {

  public final ParcelableTargetScanFilter scanFilter = new ParcelableTargetScanFilter();

  /** Waits for the future to finish and returns 13 upon failure. */
  public static int waitForFutureResult(String method, Future<Integer> future) {
    // Blocks with no timeout until the future finishes.
    int resultCode;
    try {
      resultCode = future.get();
    } catch (InterruptedException | ExecutionException | CancellationException e) {
      NearbySetupLogger.logger.at(Level.SEVERE)
          .withCause(e)
          .withInjectedLogSite(
              "com/google/android/gms/nearby/setup/service/ConcurrencyUtils",
              "waitForFutureResult", 38, "ConcurrencyUtils.java")
          .log("ConcurrencyUtils#waitForFutureResult failed method call %s", method);
      // Restores the interrupt flag cleared by get(), so callers further up can still see the
      // interruption.
      if (e instanceof InterruptedException) {
        Thread.currentThread().interrupt();
      }
      // Interruption, failure and cancellation all map to the same code, 13. Callers cannot tell
      // them apart.
      resultCode = CommonStatusCodes.ERROR;
    }
    return resultCode;
  }

  /**
   * Waits for the latch to count down indefinitely. If it gets interrupted in the meantime it will
   * return immediately and interrupt the current thread.
   */
  public static void waitForLatch(String method, CountDownLatch latch) {
    try {
      // Blocks with no timeout. After an interrupt the method returns normally, and the caller
      // cannot tell whether the latch reached zero.
      latch.await();
    } catch (InterruptedException e) {
      NearbySetupLogger.logger.at(Level.SEVERE)
          .withCause(e)
          .withInjectedLogSite(
              "com/google/android/gms/nearby/setup/service/ConcurrencyUtils",
              "waitForLatch", 54, "ConcurrencyUtils.java")
          .log("ConcurrencyUtils#waitForLatch stopped since method %s is aborted/interrupted", method);
      // Restores the interrupt flag cleared by await().
      Thread.currentThread().interrupt();
    }
  }

  /**
   * Waits for the latch to count down up to {@code timeoutMillis} of the given {@code unit}. If it
   * gets interrupted in the meantime it will return immediately and interrupt the current thread.
   */
  public static boolean waitForLatchTimeout(
      String method, CountDownLatch latch, long timeoutMillis, TimeUnit unit) {
    boolean latchCountedDown;
    try {
      latchCountedDown = latch.await(timeoutMillis, unit);
    } catch (InterruptedException e) {
      NearbySetupLogger.logger.at(Level.SEVERE)
          .withCause(e)
          .withInjectedLogSite(
              "com/google/android/gms/nearby/setup/service/ConcurrencyUtils",
              "waitForLatch", 75, "ConcurrencyUtils.java")
          .log("ConcurrencyUtils#waitForLatch stopped since method %s is aborted/interrupted", method);
      Thread.currentThread().interrupt();
      latchCountedDown = false;
    }
    // Returns false both on timeout and on interruption. Only true means the latch reached zero.
    return latchCountedDown;
  }

  public ScanFilterBuilder setProductIds(ParcelableProductId[] productIds) {
    // Stores the array reference itself, so later changes to the caller's array show up in the
    // filter.
    scanFilter.productIds = productIds;
    return this;
  }

  public ParcelableTargetScanFilter getScanFilter() {
    // Returns the same mutable instance on every call.
    return scanFilter;
  }
}
