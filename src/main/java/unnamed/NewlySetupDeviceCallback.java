/*
 * Once the device row is stored, copies the first returned row id into the host's device entity
 * and sends a local broadcast announcing a newly set up device, with its token.
 */
package unnamed;

import android.content.Intent;

import java.util.List;

final class NewlySetupDeviceCallback implements FutureCallback {
    private final RemoteUpdateFragment host;
    private final String token;

    NewlySetupDeviceCallback(RemoteUpdateFragment remoteUpdateFragment, String token) {
        this.host = remoteUpdateFragment;
        this.token = token;
    }

    @Override
    public final void onFailure(Throwable th) {
    }

    @Override
    public final void onSuccess(Object result) {
        // Only the first row id is read, and intValue narrows it from long to int.
        List<Long> rowIds = (List) result;
        host.deviceEntity.setId(rowIds.get(0).intValue());
        Intent intent = new Intent("action_newly_setup_device");
        intent.putExtra("newly_setup_device_token", token);
        LocalBroadcaster.getInstance(host.getContext()).sendBroadcast(intent);
    }
}
