/*
 * Runnable that reports UPDATED_NEEDS_REBOOT for the service's device through its sender and then
 * runs the removal callback, so the reboot state is reported before removal starts.
 */
package unnamed;

final class RebootTask implements Runnable {
    private final TestDeviceService service;
    private final DeviceRemovalTask callback;

    @Override
    public final void run() {
        DeviceFrame frame = service.buildUpdateState(UpdateProgressState.UPDATED_NEEDS_REBOOT, 0.0F, 2000000);
        service.sender.onPayloadReceived(service.device, frame);
        callback.execute();
    }

    RebootTask(TestDeviceService service, DeviceRemovalTask callback) {
        this.service = service;
        this.callback = callback;
    }
}
