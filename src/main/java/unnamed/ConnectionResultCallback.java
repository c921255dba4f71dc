/*
 * Reacts to a failed connect request from the state machine by clearing its target and turning the
 * exception into a machine event.
 */
package unnamed;

final class ConnectionResultCallback implements OnCompleteListener {

  private final DeviceSetupStateMachine machine;

  ConnectionResultCallback(DeviceSetupStateMachine machine) {
    this.machine = machine;
  }

  @Override
  public void onComplete(Task task) {
    // Only failures are handled here; success arrives through the connection callback.
    if (!task.isSuccessful()) {
      machine.target = null;
      Exception e = task.getException();
      if (e instanceof ApiException) {
        switch (((ApiException) e).getStatusCode()) {
          // This status code ends handling without sending any event.
          case 27503:
            return;
          // This status code counts as a success, with the stored error cleared first.
          case 27506:
            machine.data.error = null;
            machine.handleEvent(SetupEvent.CONNECTION_SUCCESSFUL);
            return;
        }
      }
      machine.data.error = task.getException();
      machine.handleEvent(SetupEvent.CONNECTION_FAILED, machine.data);
    }
  }
}
