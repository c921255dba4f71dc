/*
 * Starts the Rainbow HAT test on a tap: the page switches to its running state, the start request
 * goes out, and a stop is scheduled 9000 ms later on the fragment's handler.
 */
package unnamed;

import android.view.View;

final class RainbowHatStartClickListener implements View.OnClickListener {
    private final RainbowHatTestFragment fragment;

    @Override
    public void onClick(View view) {
        fragment.showRunningState();
        fragment.sendMessage(CapabilityFlags.startRainbowTestRequest(9000))
                .addOnCompleteListener(new TestFailureListener(fragment));
        fragment.handler.postDelayed(new RainbowHatTimeoutRunnable(fragment), 9000L);
    }

    RainbowHatStartClickListener(RainbowHatTestFragment fragment) {
        this.fragment = fragment;
    }
}
