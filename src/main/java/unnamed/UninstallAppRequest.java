/*
 * Message with one field, target, that answers the message runtime's requests in dynamicMethod by
 * BuildMethod ordinal: 3 makes a blank instance, 4 a builder, 5 returns the shared default and 6
 * the parser; unknown ordinals throw.
 */
package unnamed;

public final class UninstallAppRequest extends
    ProtoMessage<UninstallAppRequest, ProtoBuilder> implements
    ProtoMessageOrBuilder {
  private UninstallAppRequest() {
  }
  public AppInfo target;

  @Override
  protected final Object dynamicMethod(BuildMethod method) {
    switch (method.ordinal()) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[] {""});
      case 3:
        return new UninstallAppRequest();
      case 4:
        return new ProtoBuilder<>((byte) 0, null);
      case 5:
        return DEFAULT_INSTANCE;
      case 6: {
        // Parser is created lazily, once.
        Object parser = PARSER;
        // Checked again under the class lock, so two threads racing here still build a single
        // parser; PARSER is volatile, so the unlocked read sees either null or a fully built one.
        if (parser == null) {
          synchronized (UninstallAppRequest.class) {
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

  public static final UninstallAppRequest DEFAULT_INSTANCE = new UninstallAppRequest();
  static {
    ProtoMessage.defaultInstanceMap.put(
        UninstallAppRequest.class, DEFAULT_INSTANCE);
  }

  private static volatile MessageParser<UninstallAppRequest> PARSER;
}
