package unnamed;

public final class NearbyApi {
  public static final ObjectUtils apiHelper;
  public static final ClientBuilder<NearbyClient, Object> clientBuilder;

  static {
    apiHelper = new ObjectUtils<>((byte)0);
    clientBuilder = new NearbyClientBuilder();
  }
}
