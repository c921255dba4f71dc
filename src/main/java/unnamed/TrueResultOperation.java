/*
 * Operation that completes its task with true as soon as it runs, without calling the service.
 */
package unnamed;

final class TrueResultOperation extends SimpleTaskOperation {
  TrueResultOperation(ListenerKey key) {
    super(key);
  }

  @Override
  protected final void execute(ClientHandle clientHandle, TaskCompletionSource taskCompletionSource) {
    taskCompletionSource.setResult(Boolean.valueOf(true));
  }
}
