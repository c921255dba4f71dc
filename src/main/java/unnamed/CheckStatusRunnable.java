/*
 * Posted on the state machine's handler, it sends a start-update request frame to the connected
 * device; postStatusRequest schedules and cancels it.
 */
package unnamed;

final class CheckStatusRunnable implements Runnable {
    private final RemoteUpdateStateMachine stateMachine;

    CheckStatusRunnable(RemoteUpdateStateMachine remoteUpdateStateMachine) {
        this.stateMachine = remoteUpdateStateMachine;
    }

    @Override
    public final void run() {
        this.stateMachine.sendMessage(CapabilityFlags.startUpdateRequest());
    }
}
