/*
 * Dialog click handler that calls the host navigator's finish with 3, whichever button was
 * pressed.
 */
package unnamed;

import android.content.DialogInterface;

final class CancelClickListener implements DialogInterface.OnClickListener {
    private final RemoteUpdateFragment host;

    CancelClickListener(RemoteUpdateFragment remoteUpdateFragment) {
        this.host = remoteUpdateFragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.host.navigator.finish(3);
    }
}
