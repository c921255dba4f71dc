package unnamed;

/**
 * Entry action that only refreshes the UI model. Subclasses add their own work after it.
 */
class UiRefreshAction implements SuccessCallback<UpdateStateData> {
    private final RemoteUpdateStateMachine stateMachine;

    UiRefreshAction(RemoteUpdateStateMachine remoteUpdateStateMachine) {
        this.stateMachine = remoteUpdateStateMachine;
    }

    @Override
    public void onSuccess(UpdateStateData updateStateData) {
        this.stateMachine.updateUiState();
    }
}
