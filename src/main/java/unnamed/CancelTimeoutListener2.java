package unnamed;

/**
 * Once discovery has started, this removes the pending scan timeout so it cannot fire.
 */
final class CancelTimeoutListener2 implements OnSuccessListener {
  private final DeviceSetupStateMachine machine;
  private final Runnable timeoutTask;

  CancelTimeoutListener2(DeviceSetupStateMachine machine, Runnable timeoutTask) {
    this.machine = machine;
    this.timeoutTask = timeoutTask;
  }

  @Override
  public void onSuccess(Object ignored) {
    machine.handler.removeCallbacks(timeoutTask);
  }
}
