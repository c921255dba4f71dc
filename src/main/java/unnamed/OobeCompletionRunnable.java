/*
 * Finishes the setup flow on the host fragment: with kit info and at least one of the camera, HAT
 * or display flags set, it opens the peripheral testing screen with the entity and kit info as
 * extras. Otherwise the update view model receives OOBE_COMPLETE.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.google.android.things.companion.app.peripheral.PeripheralTestingActivity;

final class OobeCompletionRunnable implements Runnable {
    private final RemoteUpdateFragment host;

    OobeCompletionRunnable(RemoteUpdateFragment remoteUpdateFragment) {
        this.host = remoteUpdateFragment;
    }

    @Override
    public final void run() {
        if (host.kitInfo != null) {
            DeviceEntity deviceEntity = host.deviceEntity;
            // Without kit info, or with none of the three peripheral flags, testing is skipped.
            if (deviceEntity.hasCamera || deviceEntity.hasRainbowHat || deviceEntity.hasDisplay) {
                Context context = host.getContext();
                Intent intent = new Intent(context, PeripheralTestingActivity.class);
                intent.putExtra("DEVICE_ENTITY", Checks.wrap(deviceEntity));
                intent.putExtra("KIT_INFO", Checks.wrap(host.kitInfo));
                intent.putExtra("SHOW_BACK_BUTTON", false);
                host.startActivity(intent);
            } else {
                host.updateViewModel.startUpdate(RemoteUpdateEvent.OOBE_COMPLETE);
            }
        } else {
            host.updateViewModel.startUpdate(RemoteUpdateEvent.OOBE_COMPLETE);
        }
        // Runs after either branch, including right after the testing activity is started.
        host.completionListener.onComplete();
    }
}
