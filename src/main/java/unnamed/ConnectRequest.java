package unnamed;

public final class ConnectRequest extends
    ProtoMessage<ConnectRequest, ProtoBuilder> implements
    ProtoMessageOrBuilder {
  private ConnectRequest() {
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
        return new ConnectRequest();
      case 4:
        return new ProtoBuilder<>((byte) 0, null);
      case 5:
        return DEFAULT_INSTANCE;
      case 6: {
        // Parser is created lazily, once.
        Object parser = PARSER;
        if (parser == null) {
          synchronized (ConnectRequest.class) {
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

  public static final ConnectRequest DEFAULT_INSTANCE = new ConnectRequest();
  static {
    ProtoMessage.defaultInstanceMap.put(
        ConnectRequest.class, DEFAULT_INSTANCE);
  }

  private static volatile MessageParser<ConnectRequest> PARSER;
}
