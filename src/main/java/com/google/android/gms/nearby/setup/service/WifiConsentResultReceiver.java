/*
 * Carries a consent prompt's answer back into provisioning. All context is captured at
 * construction in final fields, so the receiver alone holds what the follow-up task needs. When a
 * result arrives, only the int code goes on, together with the receiver itself; the result Bundle
 * is ignored.
 */
package com.google.android.gms.nearby.setup.service;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import com.google.android.gms.nearby.setup.internal.ParcelableRemoteDevice;

import unnamed.ClientProxy;
import unnamed.WifiNetworkPair;
import unnamed.WifiProvisioningManager;
import unnamed.WifiConsentResultTask;
import unnamed.SettableFuture;

/**
 * Receives the Wi-Fi consent result and passes it, with the captured client, device, future and
 * network pair, to the dispatcher as a WifiConsentResultTask.
 */
public class WifiConsentResultReceiver extends ResultReceiver {
    /**
     * Public, unlike the other fields, so code outside this class can read it.
     */
    public final WifiProvisioningManager dispatcher;
    private final ClientProxy clientProxy;
    private final ParcelableRemoteDevice device;
    private final SettableFuture resultFuture;
    private final WifiNetworkPair networkCredentials;

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        // A new task is made for each result, so two deliveries would run two tasks that share the
        // same captured future.
        WifiConsentResultTask task = new WifiConsentResultTask(this, resultCode, this.clientProxy, this.device, this.resultFuture, this.networkCredentials);
        this.dispatcher.execute(task);
    }

    public WifiConsentResultReceiver(WifiProvisioningManager dispatcher, Handler handler, ClientProxy clientProxy, ParcelableRemoteDevice device, SettableFuture resultFuture, WifiNetworkPair networkCredentials) {
        // With a null handler, ResultReceiver runs onReceiveResult on whichever thread delivers
        // the result, so the work is handed to the dispatcher rather than done there.
        super(null);
        this.dispatcher = dispatcher;
        this.clientProxy = clientProxy;
        this.device = device;
        this.resultFuture = resultFuture;
        this.networkCredentials = networkCredentials;
    }

}
