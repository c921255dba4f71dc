/*
 * Message with fields target_ and count_, dispatching runtime requests by BuildMethod ordinal in
 * the same layout as UninstallAppRequest; count_ starts at 0 and target_ at null.
 */
package unnamed;

public final class UninstallAppResponse extends
    ProtoMessage<UninstallAppResponse, ProtoBuilder> implements
    ProtoMessageOrBuilder {
  private UninstallAppResponse() {
  }
  public AppInfo target_;
  public int count_;

  @Override
  protected final Object dynamicMethod(BuildMethod method) {
    switch (method.ordinal()) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        // The object array here holds two entries where the request's holds one, matching their
        // field counts.
        return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[] {"", ""});
      case 3:
        return new UninstallAppResponse();
      case 4:
        return new ProtoBuilder<>((byte) 0, null);
      case 5:
        return DEFAULT_INSTANCE;
      case 6: {
        // Parser is created lazily, once.
        Object parser = PARSER;
        if (parser == null) {
          synchronized (UninstallAppResponse.class) {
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

  /**
   * DEFAULT_INSTANCE is declared before the static block that registers it, so the map never
   * receives null; cases 2, 5 and 6 read it only after class loading.
   */
  public static final UninstallAppResponse DEFAULT_INSTANCE = new UninstallAppResponse();
  static {
    ProtoMessage.defaultInstanceMap.put(
        UninstallAppResponse.class, DEFAULT_INSTANCE);
  }

  private static volatile MessageParser<UninstallAppResponse> PARSER;
}
