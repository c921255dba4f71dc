/*
 * Carries an int type with optional start and stop requests and responses for the rainbow test.
 * The runtime obtains instances, builders and a lazily made parser through dynamicMethod; the two
 * response getters fall back to each response class's shared default instance when the field is
 * unset, so callers never receive null from them.
 */
package unnamed;

public final class RainbowTestMessage extends ProtoMessage<RainbowTestMessage, ProtoBuilder> implements ProtoMessageOrBuilder {
  private static volatile MessageParser<RainbowTestMessage> PARSER;
  public int type;
  public StartRainbowTestRequest startRequest;
  public StartRainbowTestResponse startResponse;
  public StopRainbowTestRequest stopRequest;
  public StopRainbowTestResponse stopResponse;
  public static final RainbowTestMessage DEFAULT_INSTANCE;

  static {
    DEFAULT_INSTANCE = new RainbowTestMessage();
    defaultInstanceMap.put(RainbowTestMessage.class, DEFAULT_INSTANCE);
  }

  private RainbowTestMessage() {}
  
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
        // Five value entries, one per instance field.
        return new MessageSchemaInfo(DEFAULT_INSTANCE,"",new Object[]{"","","","",""});
      }
      case 3: 
      {
        return new RainbowTestMessage();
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
          synchronized(RainbowTestMessage.class) {
            // Double-checked under the class lock; volatile makes the parser visible to the
            // unlocked first check.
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
    throw new UnsupportedOperationException();
  }

  public int getType() {
    return type;
  }

  public StartRainbowTestResponse getStartResponse() {
    // Example: with startResponse unset, getStartResponse().getError() yields the default
    // instance's message, which starts empty.
    return startResponse == null ? StartRainbowTestResponse.DEFAULT_INSTANCE : startResponse;
  }

  public StopRainbowTestResponse getStopResponse() {
    return stopResponse == null ? StopRainbowTestResponse.DEFAULT_INSTANCE : stopResponse;
  }
}
