/*
 * Runnable that delivers one prebuilt frame for the service's device to the service's sender;
 * sendDelayed schedules it so that frames arrive later.
 */
package unnamed;

final class SendTask implements Runnable {
    private final TestDeviceService service;
    private final DeviceFrame message;

    @Override
    public final void run() {
        service.sender.onPayloadReceived(service.device, message);
    }

    SendTask(TestDeviceService testDeviceService, DeviceFrame deviceFrame) {
        this.service = testDeviceService;
        this.message = deviceFrame;
    }
}
