/*
 * Sends the stop request for the Rainbow HAT test when its delay ends and passes any failure to
 * TestFailureListener; the start listener posts it.
 */
package unnamed;

final class RainbowHatTimeoutRunnable implements Runnable {
    private final RainbowHatTestFragment fragment;

    @Override
    public void run() {
        fragment
                .sendMessage(CapabilityFlags.stopRainbowTestRequest())
                .addOnCompleteListener(new TestFailureListener(fragment));
    }

    RainbowHatTimeoutRunnable(RainbowHatTestFragment fragment) {
        this.fragment = fragment;
    }
}
