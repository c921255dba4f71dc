/*
 * Runs a RequestHandler against the client and completes the task from the handler's result
 * callback.
 */
package unnamed;

final class RequestOperation extends BaseOperation {
  private NearbyConnectionsClient connectionManager;
  private RequestHandler handler;

  RequestOperation(NearbyConnectionsClient connectionManager, RequestHandler requestHandler) {
    this.connectionManager = connectionManager;
    this.handler = requestHandler;
  }

  @Override
  protected final void execute(ClientHandle clientHandle, TaskCompletionSource taskCompletionSource) {
    // Assumes the client handle is a NearbyClient. The adapter completes the task with null on
    // success or with an ApiException on failure.
    this.handler.handle((NearbyClient) clientHandle, new ResultCallbackAdapter(taskCompletionSource));
  }
}
