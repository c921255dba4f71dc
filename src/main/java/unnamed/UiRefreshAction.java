package unnamed;

/**
 * Entry action that only refreshes the UI model. Subclasses add their own work after it.
 */
class UiRefreshAction implements TransitionAction<UpdateStateData> {
    private final RemoteUpdateStateMachine stateMachine;

    UiRefreshAction(RemoteUpdateStateMachine remoteUpdateStateMachine) {
        this.stateMachine = remoteUpdateStateMachine;
    }

    @Override
    public void onTransition(UpdateStateData updateStateData) {
        this.stateMachine.updateUiState();
    }
}
