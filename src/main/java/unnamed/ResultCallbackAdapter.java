/*
 * Bridges a ResultCallback to a task. Success completes the task with null, whatever the result
 * value. Failure completes it with an ApiException that wraps the Status.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

final class ResultCallbackAdapter<T> implements ResultCallback<T> {
  private final TaskCompletionSource<Void> completionSource;

  ResultCallbackAdapter(TaskCompletionSource completionSource) {
    this.completionSource = completionSource;
  }

  @Override
  public final void onSuccess(T result) {
    // The result value is dropped, because the task carries Void.
    this.completionSource.setResult(null);
  }

  @Override
  public final void onFailure(Status status) {
    // The Status is kept inside the exception, so callers can read its code.
    this.completionSource.setException(new ApiException(status));
  }
}
