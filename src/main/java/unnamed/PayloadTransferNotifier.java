/*
 * A ListenerHolder.Notifier for PayloadCallbacks whose constructor keeps nothing of its zzdob
 * event and whose notifyListener does nothing.
 */
package unnamed;

import com.google.android.gms.internal.zzdob;

/**
 * A payload's transfer progressed. Its parcel stand-in carries no update to hand on, so the
 * callbacks hear nothing.
 */
final class PayloadTransferNotifier implements ListenerHolder.Notifier<PayloadCallbacks> {
    PayloadTransferNotifier(zzdob event) {
    }

    @Override
    public void notifyListener(PayloadCallbacks callbacks) {
    }
}
