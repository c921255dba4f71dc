/*
 * Runs device discovery, connection and payload sending through the Nearby Setup client session.
 * Each operation builds a parameter object, checks its required fields and hands a call object to
 * the session's service together with the status callback. It returns a task that a
 * TaskResultListener completes from that status. Scans are limited to the two product IDs in the
 * static scan options. The connections map, guarded by locking on itself, links each remote
 * endpoint to its connection callback stub: sendPayload reads a stub to get the session and device
 * ID, while disconnect and release remove entries. release disconnects every mapped endpoint,
 * empties the map, and then stops and closes the service controller.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.nearby.setup.internal.ParcelableProductId;
import com.google.android.gms.nearby.setup.internal.RequestConnectionParams;
import com.google.android.gms.nearby.setup.internal.SendPayloadParams;
import com.google.android.gms.nearby.setup.internal.StartTargetScanParams;
import com.google.android.gms.nearby.setup.internal.StopTargetScanParams;

import java.util.HashMap;

/** {@link ConnectionTransport} that handles accessing the Nearby Setup API. */
public final class NearbySetupTransport implements ConnectionTransport {
  public static final GoogleLogger LOGGER = GoogleLogger.forEnclosingClass();

  private static final ByteCodec[] PRODUCT_IDS = {
    ByteCodec.of(HexCodec.decode("0000000001000100")),
    ByteCodec.of(HexCodec.decode("0000000001000101"))
  };

  /**
   * Built once for the class and shared by every scan.
   */
  private static final ScanOptions SCAN_OPTIONS;

  static {
    ScanOptionsBuilder builder = new ScanOptionsBuilder();
    ByteCodec[] productIds = PRODUCT_IDS;
    // The IDs are copied one by one into a new array, so the options do not share the PRODUCT_IDS
    // array.
    builder.options.productIds = new ByteCodec[productIds.length];
    for (int i = 0; i < productIds.length; i++) {
      builder.options.productIds[i] = productIds[i];
    }
    // With two IDs these checks always pass. They enforce the rule that scan options need a
    // non-null, non-empty ID array.
    Checks.checkNotNull(builder.options.productIds, "productIds is required");
    Checks.checkNotZero(
        builder.options.productIds.length, "At least one ProductID is required");
    SCAN_OPTIONS = builder.options;
  }

  private final ServiceKey serviceKey;
  private final ServiceController controller;
  public final SetupClient client;
  public final HashMap<RemoteEndpoint, ConnectionCallbackStub> connections = new HashMap<>();

  NearbySetupTransport(Context context, String serviceKey) {
    this.client = new SetupClient(context);
    this.controller = ServiceControllerFactory.create(context);
    this.serviceKey = new ServiceKey(serviceKey);
  }

  @Override
  public Task<Void> startDiscovery(DeviceScanCallback deviceScanCallback) {
    // The caller's callback is wrapped twice, first by the adapter and then by the stub, before it
    // goes into the params. The returned task is completed separately, through the
    // TaskResultListener tied to completionSource.
    DeviceScanAdapter adapter = new DeviceScanAdapter(deviceScanCallback);
    TaskCompletionSource<Void> completionSource = new TaskCompletionSource<>();
    TargetScanCallbackStub callbackStub = new TargetScanCallbackStub(adapter);
    ConnectionsSession session = client.session;
    TargetScanParamsBuilder paramsBuilder =
        new TargetScanParamsBuilder()
            .setScanCallback(callbackStub)
            .setCallback(new TaskResultListener(completionSource));
    ByteCodec[] productIds = SCAN_OPTIONS.productIds;
    ParcelableProductId[] ids = new ParcelableProductId[productIds.length];
    // Each stored product ID is converted, in order, to the parcelable form that the scan filter
    // takes.
    for (int i = 0; i < ids.length; i++) {
      ids[i] = InstanceIdBuilder.fromInternalId(productIds[i]);
    }
    StartTargetScanParams params =
        paramsBuilder
            .setScanFilter(new ScanFilterBuilder().setProductIds(ids).getScanFilter())
            .build();
    // These checks fail before anything is sent if the builder left a required field unset.
    Checks.checkNotNull(params.statusCallback);
    Checks.checkNotNull(params.scanFilter);
    Checks.checkNotNull(params.scanCallback);
    // The call runs on the session's service, and its status goes to params.statusCallback, which
    // completes the task returned below.
    ConnectionsService operationExecutor = session.service;
    ClientProxy clientProxy = session.clientProxy;
    operationExecutor.executeWithStatus(
        params.statusCallback, new StartTargetScanCall(operationExecutor, clientProxy, params));
    return completionSource.task;
  }

  @Override
  public void stopDiscovery(DeviceScanCallback deviceScanCallback) {
    ConnectionsSession session = this.client.session;
    StopTargetScanParams params = new StopTargetScanParamsHolder().stopTargetScanParams;
    ConnectionsService operationExecutor = session.service;
    ClientProxy clientProxy = session.clientProxy;
    // Unlike the other operations, this uses execute with no status callback, so no task reports
    // the outcome of the stop.
    operationExecutor.execute(new StopTargetScanTask(operationExecutor, clientProxy));
  }

  @Override
  public Task<Void> connect(
      DiscoveredDevice endpoint,
      ConnectionCallback connectionCallback,
      PayloadCallback payloadCallback) {
    // The endpoint's info serves both as the remote device for the request and as the device ID
    // held by the connection stub.
    RemoteEndpoint deviceId = endpoint.info;
    ConnectionCallbackWrapper connectionWrapper =
        new ConnectionCallbackWrapper(this, connectionCallback);
    PayloadCallbackWrapper payloadWrapper = new PayloadCallbackWrapper(payloadCallback);
    TaskCompletionSource<Void> completionSource = new TaskCompletionSource<>();
    // Connection events reach the caller through connectionStub, built with the client and device
    // ID, and payloads arrive through payloadStub.
    ConnectionCallbackStub connectionStub =
        new ConnectionCallbackStub(client, deviceId, connectionWrapper);
    PayloadCallbackStub payloadStub = new PayloadCallbackStub(payloadWrapper);
    ConnectionsSession session = client.session;
    RequestConnectionParams params =
        new RequestConnectionParamsBuilder()
            .setRemoteDevice(HomeWindowInsetsListener.toRemoteDevice(deviceId))
            .setInitiatorInfo(ServiceKeyConverter.toParcelable(serviceKey))
            .setCallback(new TaskResultListener(completionSource))
            .setPayloadCallback(payloadStub)
            .setInitiatorCallback(connectionStub)
            .build();
    Checks.checkNotNull(params.statusCallback);
    Checks.checkNotNull(params.remoteDevice);
    Checks.checkNotNull(params.initiatorInfo);
    // Besides the null checks, the display name from the service key must pass
    // PrefixedStrings.isValidName, or the check fails before any request is queued.
    Checks.checkArgument(
        PrefixedStrings.isValidName(params.initiatorInfo.displayName), "Invalid display name");
    Checks.checkNotNull(params.initiatorCallback);
    ConnectionsService operationExecutor = session.service;
    ClientProxy clientProxy = session.clientProxy;
    operationExecutor.executeWithStatus(
        params.statusCallback, new RequestConnectionCall(operationExecutor, clientProxy, params));
    return completionSource.task;
  }

  @Override
  public void disconnect(
      DiscoveredDevice endpoint,
      ConnectionCallback connectionCallback,
      PayloadCallback payloadCallback) {
    // The entry is removed under the lock, but the client disconnect happens outside it.
    synchronized (connections) {
      connections.remove(endpoint.info);
    }
    client.disconnect(endpoint.info);
  }

  @Override
  public Task<Void> sendPayload(DiscoveredDevice endpoint, DeviceFrame deviceFrame) {
    // The whole send runs under the lock, so it cannot interleave with disconnect or release
    // changing the map.
    synchronized (connections) {
      ConnectionCallbackStub connectionState = connections.get(endpoint.info);
      // The frame is serialized once here. A 40000-byte frame, for example, fails the 32768-byte
      // check below before any call is queued.
      byte[] bytes = deviceFrame.toByteArray();
      TaskCompletionSource<Void> completionSource = new TaskCompletionSource<>();
      ConnectionsSession session = connectionState.client.getSession();
      SendPayloadParams params =
          new SendPayloadParamsBuilder()
              .setCallback(new TaskResultListener(completionSource))
              .setRemoteDevice(HomeWindowInsetsListener.toRemoteDevice(connectionState.deviceId))
              .setPayload(bytes)
              .build();
      Checks.checkNotNull(params.statusCallback);
      Checks.checkNotNull(params.remoteDevice);
      Checks.checkNotNull(params.payload);
      Checks.checkArgument(
          params.payload.length <= 32768, "Payload cannot be larger than 32768 bytes.");
      ConnectionsService operationExecutor = session.service;
      ClientProxy clientProxy = session.clientProxy;
      operationExecutor.executeWithStatus(
          params.statusCallback, new SendPayloadCall(operationExecutor, clientProxy, params));
      return completionSource.task;
    }
  }

  @Override
  public void release() {
    synchronized (connections) {
      // Each mapped endpoint is disconnected while the lock is held. The map is emptied after the
      // loop, not during it, so the key set is not changed while it is being iterated.
      for (RemoteEndpoint deviceId : connections.keySet()) {
        client.disconnect(deviceId);
      }
      connections.clear();
    }
    // Runs only after every connection has been dropped and the map cleared.
    controller.stop();
    controller.close();
  }
}
