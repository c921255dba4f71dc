/*
 * Stands in for a device transport without any real connection. Discovery, connect and send each
 * schedule a task for one second later on a shared executor, and each returns an already completed
 * task at once. Discovery reports a fixed list of devices, and the board type chosen at
 * construction picks the board list or the BLE list. Connect stores its callbacks here, and the
 * scheduled ConnectTask later sets activeConnection. The tasks get this instance and read or write
 * its public fields.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/** Fake implementation of the transport that fakes result from the backend. */
public final class FakeDeviceTransport implements ConnectionTransport {
  /**
   * Shared by every instance, and by ConnectTask, which builds each TestDeviceService on it.
   */
  public static final ScheduledExecutorService EXECUTOR = new HandlerExecutorService();

  public static final ImmutableList<String> IMX7D_IDS =
      ImmutableList.of("C0DE", "00FF", "F00D", "D0D0");
  public static final ImmutableList<String> RASPBERRY_PI_IDS =
      ImmutableList.of("B0BA", "AC1D");

  /**
   * Each list holds one device per ID, six in all, in the order of the ID lists above. Each
   * device's first value is the ID lowercased, so "C0DE" becomes "c0de". For the board list the
   * second value is a label, for example "i.MX7D - Development Board (C0DE)".
   */
  public static final List<DiscoveredDevice> BOARD_DEVICES;
  public static final List<DiscoveredDevice> BLE_DEVICES;

  static {
    BOARD_DEVICES = new ArrayList<>();
    for (String imx7d : IMX7D_IDS) {
      BOARD_DEVICES.add(
          new DiscoveredDevice(
              imx7d.toLowerCase(), String.format("%s - Development Board (%s)", "i.MX7D", imx7d)));
    }
    for (String rpi3 : RASPBERRY_PI_IDS) {
      BOARD_DEVICES.add(
          new DiscoveredDevice(
              rpi3.toLowerCase(),
              String.format("%s - Development Board (%s)", "Raspberry Pi 3 Model B", rpi3)));
    }

    BLE_DEVICES = new ArrayList<>();
    for (String imx7d : IMX7D_IDS) {
      // Every i.MX7D ID gets this same fixed second value, and every Raspberry Pi ID gets the one
      // below.
      BLE_DEVICES.add(new DiscoveredDevice(imx7d.toLowerCase(), "5255585a-d9fc-46c5-b450-e8577d8c8e03"));
    }
    for (String rpi3 : RASPBERRY_PI_IDS) {
      BLE_DEVICES.add(new DiscoveredDevice(rpi3.toLowerCase(), "796133fe-7e0f-4491-8c9e-5ea0b5d2d446"));
    }
  }

  public final Context context;
  public final int boardType;
  public TestDeviceService activeConnection;
  public PayloadCallback payloadCallback;
  public ConnectionCallback connectionCallback;

  public FakeDeviceTransport(Context context, int boardType) {
    this.context = context;
    // Only 0 (board list) and 1 (BLE list) are accepted, matching the two branches in
    // ListDevicesTask. A value of 2 throws "Unsupported type: 2".
    if (boardType != 0 && boardType != 1) {
      throw new IllegalArgumentException(new StringBuilder(29)
          .append("Unsupported type: ")
          .append(boardType)
          .toString());
    }
    this.boardType = boardType;
  }

  @Override
  public Task<Void> startDiscovery(DeviceScanCallback deviceScanCallback) {
    runDelayed(new ListDevicesTask(this, deviceScanCallback));
    // The returned task is already done; devices arrive later through the scan callback.
    return NearbySetupUtils.taskWithResult(null);
  }

  @Override
  public void stopDiscovery(DeviceScanCallback deviceScanCallback) {
  }

  @Override
  public Task<Void> connect(
      DiscoveredDevice device,
      ConnectionCallback connectionCallback,
      PayloadCallback payloadCallback) {
    // Stored before scheduling, because the connection only becomes active a second later when
    // ConnectTask runs.
    this.connectionCallback = connectionCallback;
    this.payloadCallback = payloadCallback;
    runDelayed(new ConnectTask(this, connectionCallback, device, payloadCallback));
    return NearbySetupUtils.taskWithResult(null);
  }

  @Override
  public void disconnect(
      DiscoveredDevice device,
      ConnectionCallback connectionCallback,
      PayloadCallback payloadCallback) {
  }

  @Override
  public Task<Void> sendPayload(DiscoveredDevice device, DeviceFrame deviceFrame) {
    runDelayed(new FrameHandler(this, deviceFrame, device));
    return NearbySetupUtils.taskWithResult(null);
  }

  @Override
  public void release() {
  }

  @SuppressLint("RestrictedApi")
  public static RemoteEndpoint createEndpoint(String id) {
    return new RemoteEndpoint(id);
  }

  /**
   * With a fixed one-second delay, every result reaches callbacks on the executor and never inside
   * the calling method.
   */
  private static void runDelayed(Runnable runnable) {
    EXECUTOR.schedule(runnable, 1, TimeUnit.SECONDS);
  }
}
