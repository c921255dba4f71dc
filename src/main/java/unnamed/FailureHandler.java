/*
 * Failure listener tied to one endpoint id. When a task fails, it asks NearbyConnectionsClient to
 * stop tracking that endpoint, unless the failure reports that the endpoint is already connected.
 */
package unnamed;

final class FailureHandler implements OnFailureListener {
  private NearbyConnectionsClient connectionManager;
  private String endpointId;

  FailureHandler(NearbyConnectionsClient connectionManager, String endpointId) {
    this.connectionManager = connectionManager;
    this.endpointId = endpointId;
  }

  @Override
  public final void onFailure(Exception exception) {
    // Every failure drops the endpoint except an ApiException whose status code is
    // STATUS_ALREADY_CONNECTED_TO_ENDPOINT.
    if (!(exception instanceof ApiException)
        || !(((ApiException) exception).getStatusCode()
            == NearbyConnectionsStatusCodes.STATUS_ALREADY_CONNECTED_TO_ENDPOINT)) {
      this.connectionManager.removeEndpoint(this.endpointId);
    }
  }
}
