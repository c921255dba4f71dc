/*
 * Message type with no fields, wired into the proto runtime through dynamicMethod, which returns
 * the object for an operation chosen by the ordinal of the requested BuildMethod. One default
 * instance is registered in the shared map when the class loads, and the parser is built on first
 * request.
 */
package unnamed;

public final class EmptyMessage extends
    ProtoMessage<EmptyMessage, ProtoBuilder> implements
    ProtoMessageOrBuilder {
  private EmptyMessage() {
  }

  @Override
  protected final Object dynamicMethod(BuildMethod method) {
    switch (method.ordinal()) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        return new MessageSchemaInfo(DEFAULT_INSTANCE, "\0\0", null);
      case 3:
        return new EmptyMessage();
      case 4:
        return new ProtoBuilder<>((byte) 0, null);
      case 5:
        return DEFAULT_INSTANCE;
      case 6: {
        // Parser is created lazily, once.
        Object parser = PARSER;
        // The volatile field is read again under the class lock so that two threads racing on the
        // first call create just one parser.
        if (parser == null) {
          synchronized (EmptyMessage.class) {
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

  public static final EmptyMessage DEFAULT_INSTANCE = new EmptyMessage();
  static {
    ProtoMessage.defaultInstanceMap.put(
        EmptyMessage.class, DEFAULT_INSTANCE);
  }

  private static volatile MessageParser<EmptyMessage> PARSER;
}
