/*
 * A device row extended with its personal-data entity. Construction queues a background load of
 * that entity, and a protocol message refreshes both parts and queues a background write of both.
 * With the default single-thread executor, the load runs before any later update.
 */
package unnamed;

import android.os.Looper;

public final class DeviceDetails extends DeviceEntity {

  public PiiDeviceEntity piiEntity = new PiiDeviceEntity();

  public DeviceDetails(DeviceEntity deviceEntity, final Runnable runnable) {
    super(deviceEntity);
    // This check runs after super copies the entity, because the personal-data row is keyed by the
    // same id; zero and negative ids are rejected.
    if (id <= 0) {
      throw new IllegalArgumentException("DeviceEntity must have a valid ID");
    }
    piiEntity.id = deviceEntity.id;

    ListenableResultFuture loadDetails = BackgroundExecutor.submit(new LoadDeviceDetailsTask(this, deviceEntity));

    if (runnable != null) {
      // The callback runs on the main looper once the load completes, whether it succeeded or
      // failed.
      loadDetails.addListener(runnable, new MainThreadExecutor(Looper.getMainLooper()));
    }
  }

  @Override
  public final void setId(int id) {
    // The id is pinned to the personal-data entity's id, so only a call with that same value gets
    // through.
    if (id != this.piiEntity.id) {
      throw new IllegalStateException("DeviceDetails already has an id, can not update it.");
    }

    super.setId(id);
  }

  public final void updateFromProto(DeviceDetailsMessage message) {
    kitId = KitIdResolver.resolve(message.model);
    lastKnownOsVersion = message.osVersion;
    manufacturer = message.manufacturer;
    model = message.model;

    DeviceNetworkInfo deviceNetworkInfo = message.networkInfo;
    if (deviceNetworkInfo == null) {
      deviceNetworkInfo = DeviceNetworkInfo.DEFAULT_INSTANCE;
    }

    if (deviceNetworkInfo != null) {
      this.piiEntity.lastKnownWifiNetwork = deviceNetworkInfo.wifiNetwork;
      this.piiEntity.lastKnownIpAddress = deviceNetworkInfo.ipAddress;
      // Unknown enum numbers map to UNRECOGNIZED rather than null, which keeps the stored fields
      // non-null.
      NetworkType networkType = NetworkType.forNumber(deviceNetworkInfo.networkType);
      if (networkType == null) {
        networkType = NetworkType.UNRECOGNIZED;
      }
      lastKnownNetworkType = networkType;
      ConnectionState connectionState = ConnectionState.forNumber(deviceNetworkInfo.connectionState);
      if (connectionState == null) {
        connectionState = ConnectionState.UNRECOGNIZED;
      }
      lastKnownNetworkState = connectionState;
    }

    hasDisplay = message.hasDisplay;
    hasCamera = message.hasCamera;
    hasRainbowHat = message.hasRainbowHat;

    updateAsync();
  }

  public final ListenableResultFuture<Void> updateAsync() {
    return BackgroundExecutor.submit(new UpdateDeviceDetailsTask(this));
  }
}
