/*
 * A success callback that removes timeoutTask from the state machine's handler; the result passed
 * to onSuccess is ignored.
 */
package unnamed;

/**
 * Once discovery has started, this removes the pending scan timeout so it cannot fire.
 */
final class CancelScanTimeoutListener implements OnSuccessListener {
  private final DeviceSetupStateMachine machine;
  private final Runnable timeoutTask;

  CancelScanTimeoutListener(DeviceSetupStateMachine machine, Runnable timeoutTask) {
    this.machine = machine;
    this.timeoutTask = timeoutTask;
  }

  @Override
  public void onSuccess(Object ignored) {
    // Removing a task that is not queued, or that has already run, does nothing.
    machine.handler.removeCallbacks(timeoutTask);
  }
}
