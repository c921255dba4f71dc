/*
 * Operation that completes its task with a null result as soon as it runs, without calling the
 * service.
 */
package unnamed;

final class NullResultOperation extends TaskOperation {
  NullResultOperation(ListenerHolder connectionManager) {
    // The holder goes only to TaskOperation; this class keeps no fields.
    super(connectionManager);
  }

  @Override
  protected final void execute(ClientHandle clientHandle, TaskCompletionSource taskCompletionSource) {
    taskCompletionSource.setResult(null);
  }
}
