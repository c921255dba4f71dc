/*
 * Message type grouping an empty message, picture info, picture data and a count. It is wired into
 * the proto runtime through dynamicMethod, which picks its result from the ordinal of the
 * requested BuildMethod. The default instance is registered in the shared map as the class loads,
 * and the parser is created once on first request.
 */
package unnamed;

public final class PictureResponse extends
    ProtoMessage<PictureResponse, ProtoBuilder> implements
    ProtoMessageOrBuilder {
  /**
   * Nothing is set here, so the three nested message fields start null and count starts at zero,
   * and readers must check them before use.
   */
  private PictureResponse() {
  }
  public EmptyMessage first;

  public PictureInfo second;

  public PictureData third;

  public int count;

  @Override
  protected final Object dynamicMethod(BuildMethod method) {
    switch (method.ordinal()) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[] {"", "", "", ""});
      case 3:
        return new PictureResponse();
      case 4:
        return new ProtoBuilder<>((byte) 0, null);
      case 5:
        return DEFAULT_INSTANCE;
      case 6: {
        // Parser is created lazily, once.
        Object parser = PARSER;
        if (parser == null) {
          synchronized (PictureResponse.class) {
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
   * Initialised before the static block, so the map receives this instance with null nested
   * fields.
   */
  public static final PictureResponse DEFAULT_INSTANCE = new PictureResponse();
  static {
    ProtoMessage.defaultInstanceMap.put(
        PictureResponse.class, DEFAULT_INSTANCE);
  }

  private static volatile MessageParser<PictureResponse> PARSER;
}
