/*
 * Holds the static key and builder used to create NearbyClient instances.
 */
package unnamed;

public final class NearbyApi {
  public static final ClientKey apiHelper;
  public static final ClientBuilder<NearbyClient, Object> clientBuilder;

  static {
    apiHelper = new ClientKey<>((byte)0);
    clientBuilder = new NearbyClientBuilder();
  }
}
