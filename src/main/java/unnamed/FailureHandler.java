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
    // Every failure drops the endpoint except an ApiException whose status code is 8003.
    if (!(exception instanceof ApiException) || !(((ApiException) exception).getStatusCode() == 8003)) {
      this.connectionManager.removeEndpoint(this.endpointId);
    }
  }
}
