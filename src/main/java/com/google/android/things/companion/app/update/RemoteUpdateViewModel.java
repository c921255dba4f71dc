package com.google.android.things.companion.app.update;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;

import unnamed.RemoteUpdateEvent;
import unnamed.RemoteUpdateStateMachine;

/**
 * Android ViewModel for Remote Update
 */
public class RemoteUpdateViewModel extends AndroidViewModel {

    /**
     * Creates the view model and its update state machine
     *
     * @param application Application
     * @param address     Address handed to the state machine
     */
    public RemoteUpdateViewModel(Application application, String address) {
        super(application);
        updateManager = new RemoteUpdateStateMachine(application, address);
    }

    public RemoteUpdateStateMachine updateManager;

    @Override
    protected final void onCleared() {
        // While either task is still running, nothing is released and any open session stays open,
        // so the update can carry on after this view model is cleared.
        if (updateManager.primaryTask.isRunning() || updateManager.secondaryTask.isRunning()) {
            /* Update is in progress, keep alive */
            return;
        }
        updateManager.release();
        // The session is closed only if one exists, and only after release(), with the key and
        // options held by the state machine.
        if (updateManager.session != null) {
            updateManager.sessionHost.closeSession(
                    updateManager.session, updateManager.sessionKey, updateManager.sessionOptions);
        }
    }

    public final void startUpdate(RemoteUpdateEvent state) {
        updateManager.handle(state);
    }

}
