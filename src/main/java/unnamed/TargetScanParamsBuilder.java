/*
 * Builds StartTargetScanParams through chained setters and provides static converters between
 * Wi-Fi network forms. toParcelableWifiNetwork and toProto map a NetworkConfig proto to and from
 * ParcelableWifiNetwork, translating the auth type between AuthType constants and integer codes.
 * getAuthType derives an auth type from the capabilities string of an Android ScanResult.
 */
package unnamed;

import android.net.wifi.ScanResult;

import com.google.android.gms.nearby.setup.internal.ParcelableTargetScanFilter;
import com.google.android.gms.nearby.setup.internal.StartTargetScanParams;
import com.google.android.gms.nearby.setup.wifi.internal.ParcelableWifiNetwork;

/** Helper class for building {@link StartTargetScanParams}. */
public class TargetScanParamsBuilder {
  /**
   * build returns this same instance, so setter calls made after build still change the returned
   * params.
   */
  public final StartTargetScanParams params = new StartTargetScanParams();

  public TargetScanParamsBuilder setCallback(StatusCallback callback) {
    params.statusCallback = callback;
    return this;
  }

  public TargetScanParamsBuilder setScanFilter(ParcelableTargetScanFilter scanFilter) {
    params.scanFilter = scanFilter;
    return this;
  }

  public TargetScanParamsBuilder setScanCallback(ScanCallback scanCallback) {
    params.scanCallback = scanCallback;
    return this;
  }

  public StartTargetScanParams build() {
    return params;
  }

  /** Converts a NetworkConfig proto into a {@link ParcelableWifiNetwork}. */
  public static ParcelableWifiNetwork toParcelableWifiNetwork(NetworkConfig config) {
    // A null from fromNumber is treated as UNKNOWN_AUTH_TYPE, so the switch below never
    // dereferences null.
    AuthType authType = AuthType.fromNumber(config.authType);
    return new ParcelableWifiNetworkBuilder()
        .setSsid(config.ssid)
        .setChannel(config.channel)
        .setSignalLevel(config.signalLevel)
        .setHidden(config.hidden)
        .setAuthType(
            switch ((authType == null ? AuthType.UNKNOWN_AUTH_TYPE : authType).ordinal()) {
              // Switches on the enum's ordinal, so these codes follow the declaration order of
              // AuthType's constants. Ordinals 1 to 3 pass through unchanged and any other ordinal
              // becomes 0.
              case 1 -> 1;
              case 2 -> 2;
              case 3 -> 3;
              default -> 0;
            })
        .setOpen(config.open)
        .network;
  }

  /** Converts a {@link ParcelableWifiNetwork} into a NetworkConfig proto. */
  public static NetworkConfig toProto(ParcelableWifiNetwork network) {
    // Reads channel from the network's frequency field and open from its saved field.
    return (NetworkConfig)
        ((ProtoBuilder) NetworkConfig.DEFAULT_INSTANCE.dynamicMethod(BuildMethod.NEW_BUILDER))
            .setSsid(network.ssid)
            .setChannel(network.frequency)
            .setSignalLevel(network.signalLevel)
            .setHidden(network.hidden)
            .setAuthType(
                switch (network.authType) {
                  // Codes 1, 2 and 3 map to OPEN, WPA_PSK and WEP. Any other code, such as 0,
                  // becomes UNKNOWN_AUTH_TYPE.
                  case 1 -> AuthType.OPEN;
                  case 2 -> AuthType.WPA_PSK;
                  case 3 -> AuthType.WEP;
                  default -> AuthType.UNKNOWN_AUTH_TYPE;
                })
            .setOpen(network.saved)
            .build();
  }

  static AuthType getAuthType(ScanResult result) {
    // Checks run in order, so capabilities such as "[WPA2-PSK-CCMP][WPA2-EAP-CCMP]" yield WPA_PSK.
    // Only a string containing none of PSK, WEP or EAP is treated as OPEN.
    if (result.capabilities.contains("PSK")) {
      return AuthType.WPA_PSK;
    }
    if (result.capabilities.contains("WEP")) {
      return AuthType.WEP;
    }
    if (result.capabilities.contains("EAP")) {
      // EAP (enterprise) networks have no auth type of their own here, so they report
      // UNKNOWN_AUTH_TYPE.
      return AuthType.UNKNOWN_AUTH_TYPE;
    }
    return AuthType.OPEN;
  }
}
