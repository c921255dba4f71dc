package unnamed;

final class ConnectFailureListener implements OnFailureListener {
  private final ConnectSuccessHandler handler;

  ConnectFailureListener(ConnectSuccessHandler handler) {
    this.handler = handler;
  }

  /**
   * Every exception is reported, including those with status code 27601.
   */
  @Override
  public final void onFailure(Exception error) {
    ((SetupState) this.handler.machine.data).error = error;
    this.handler.machine.handleEvent(SetupEvent.WIFI_PROVISION_FAILED);
  }
}
