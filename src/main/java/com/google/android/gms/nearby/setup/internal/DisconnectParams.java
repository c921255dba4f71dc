/*
 * Holds the device a disconnect request names: a plain holder with one public field, no parcelling
 * and no equality of its own.
 */
package com.google.android.gms.nearby.setup.internal;

/**
 * Arguments of a disconnect request: the device to drop. Built and read in-process only, so it
 * is never parcelled.
 */
public final class DisconnectParams {
    public ParcelableRemoteDevice device;

    public DisconnectParams() {
    }

    public DisconnectParams(ParcelableRemoteDevice device) {
        this.device = device;
    }
}
