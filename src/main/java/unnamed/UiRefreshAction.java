/*
 * Base transition action that republishes the UI model; the subclasses here call it first, then
 * add their own work.
 */
package unnamed;

class UiRefreshAction implements TransitionAction<UpdateStateData> {
    private final RemoteUpdateStateMachine stateMachine;

    UiRefreshAction(RemoteUpdateStateMachine stateMachine) {
        this.stateMachine = stateMachine;
    }

    @Override
    public void onTransition(UpdateStateData data) {
        this.stateMachine.updateUiState();
    }
}
