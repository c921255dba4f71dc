/*
 * Settles a TaskCompletionSource<Void> from one Status, deciding by isSuccess alone.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

/**
 * Completes a Task from the status a setup call reports: a successful status sets the result, any
 * other fails the Task with an {@link ApiException} carrying that status, so callers can read its
 * code. Registered under the status callback's descriptor, so the service uses it directly.
 */
public final class TaskResultListener extends BinderStub implements StatusCallback {
    private final TaskCompletionSource<Void> completionSource;

    public TaskResultListener(TaskCompletionSource<Void> completionSource) {
        this.completionSource = completionSource;
        // The descriptor string must match the one the status callback's caller asks for.
        attachInterface(this, "com.google.android.gms.common.api.internal.IStatusCallback");
    }

    @Override
    public void onResult(Status status) {
        if (status.isSuccess()) {
            // The Task's type is Void, so null is the only result there is to set.
            completionSource.setResult(null);
        } else {
            completionSource.setException(new ApiException(status));
        }
    }
}
