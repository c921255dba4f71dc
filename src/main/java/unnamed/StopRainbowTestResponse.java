/*
 * Carries one text field, message, exposed through getError, and supplies default and fresh
 * instances, builders and a lazily made parser through dynamicMethod.
 * RainbowTestMessage.getStopResponse falls back to this class's default instance.
 */
package unnamed;

public final class StopRainbowTestResponse extends ProtoMessage<StopRainbowTestResponse, ProtoBuilder> implements ProtoMessageOrBuilder {
  private static volatile MessageParser<StopRainbowTestResponse> PARSER;
  /**
   * Empty at start, so the default returned by RainbowTestMessage.getStopResponse reads as an
   * empty string while unchanged.
   */
  public String message = "";
  public static final StopRainbowTestResponse DEFAULT_INSTANCE;

  static {
    DEFAULT_INSTANCE = new StopRainbowTestResponse();
    defaultInstanceMap.put(StopRainbowTestResponse.class, DEFAULT_INSTANCE);
  }

  private StopRainbowTestResponse() {}
  
  // Answers each message operation requested by the runtime, selected by ordinal.
  @Override 
  protected final Object dynamicMethod(BuildMethod buildMethod) {
    switch (buildMethod.ordinal()) {
      case 0: 
      {
        return Byte.valueOf((byte)(1));
      }
      case 1: 
      {
        return null;
      }
      case 2: 
      {
        return new MessageSchemaInfo(DEFAULT_INSTANCE,"",new Object[]{""});
      }
      case 3: 
      {
        return new StopRainbowTestResponse();
      }
      case 4: 
      {
        return new ProtoBuilder<>((byte)(0), DEFAULT_INSTANCE);
      }
      case 5: 
      {
        return DEFAULT_INSTANCE;
      }
      case 6: 
      {
        if (PARSER == null) {
          synchronized(StopRainbowTestResponse.class) {
            // Rechecked under the lock so concurrent first calls build one parser.
            if (PARSER == null) 
            PARSER = new InstanceParser<>(DEFAULT_INSTANCE);
          }
        }
        return PARSER;
      }
      case 7: 
      {
      }
    }
    // Ordinal 7 and unmatched ordinals end in this throw.
    throw new UnsupportedOperationException();
  }

  /** The device's error text; empty when the request succeeded. */
  public String getError() {
    return message;
  }
}
