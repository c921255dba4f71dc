/*
 * A ListenerHolder.Notifier for PayloadCallbacks whose constructor keeps nothing of its zzdnz
 * event and whose notifyListener does nothing.
 */
package unnamed;

import com.google.android.gms.internal.zzdnz;

/**
 * A payload arrived from the service. Its parcel stand-in carries no payload to hand on, so the
 * callbacks hear nothing.
 */
final class PayloadReceivedNotifier implements ListenerHolder.Notifier<PayloadCallbacks> {
    PayloadReceivedNotifier(zzdnz event) {
    }

    @Override
    public void notifyListener(PayloadCallbacks callbacks) {
    }
}
