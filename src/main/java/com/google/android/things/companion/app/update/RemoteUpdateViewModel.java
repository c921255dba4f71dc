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
        // While the device updates or reboots, nothing is released and any open session stays open,
        // so the update can carry on after this view model is cleared.
        if (updateManager.isUpdateRunning()) {
            /* Update is in progress, keep alive */
            return;
        }
        updateManager.stop();
        // The connection is closed only if one exists, and only after stop(), with the listeners
        // held by the state machine.
        if (updateManager.currentDevice != null) {
            updateManager.connector.disconnect(updateManager.currentDevice,
                    updateManager.connectionListener, updateManager.updateListener);
        }
    }

    public final void startUpdate(RemoteUpdateEvent event) {
        updateManager.handleEvent(event);
    }

}
