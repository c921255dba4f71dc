/*
 * Counts down a one-shot latch on either success or failure. A thread waiting on the latch
 * therefore wakes whichever way the task ends.
 */
package unnamed;

import java.util.concurrent.CountDownLatch;

public final class CompletionLatchListener implements OnSuccessListener<Object>, OnFailureListener {
    public final CountDownLatch latch = new CountDownLatch(1);

    @Override
    public final void onSuccess(Object result) {
        latch.countDown();
    }

    @Override
    public final void onFailure(Exception exception) {
        latch.countDown();
    }
}
