/*
 * Protocol message pairing an AppInfo with an int result. Its dynamicMethod answers each
 * BuildMethod by ordinal with fixed values, a fresh instance, a new builder, the shared default
 * instance or a lazily built parser, and throws for any other ordinal.
 */
package unnamed;

public final class StopAppResponse extends
    ProtoMessage<StopAppResponse, ProtoBuilder> implements
    ProtoMessageOrBuilder {
  private StopAppResponse() {
  }
  public AppInfo app;
  public int result;

  @Override
  protected final Object dynamicMethod(BuildMethod method) {
    switch (method.ordinal()) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[] {"", ""});
      case 3:
        return new StopAppResponse();
      case 4:
        return new ProtoBuilder<>((byte) 0, null);
      case 5:
        return DEFAULT_INSTANCE;
      case 6: {
        // Parser is created lazily, once.
        Object parser = PARSER;
        if (parser == null) {
          synchronized (StopAppResponse.class) {
            parser = PARSER;
            if (parser == null) {
              InstanceParser newParser = new InstanceParser<>(DEFAULT_INSTANCE);
              parser = newParser;
              PARSER = newParser;
            }
          }
        }
        return parser;
      }
      default:
        throw new UnsupportedOperationException();
    }
  }

  public static final StopAppResponse DEFAULT_INSTANCE = new StopAppResponse();
  static {
    ProtoMessage.defaultInstanceMap.put(
        StopAppResponse.class, DEFAULT_INSTANCE);
  }

  /**
   * Volatile so the unlocked read in dynamicMethod sees a fully built parser; it stays null until
   * first requested.
   */
  private static volatile MessageParser<StopAppResponse> PARSER;
}
