package unnamed;

public final class StopRainbowTestRequest extends ProtoMessage<StopRainbowTestRequest, ProtoBuilder> implements ProtoMessageOrBuilder {
  private static volatile MessageParser<StopRainbowTestRequest> PARSER;
  public static final StopRainbowTestRequest DEFAULT_INSTANCE;

  static {
    DEFAULT_INSTANCE = new StopRainbowTestRequest();
    defaultInstanceMap.put(StopRainbowTestRequest.class, DEFAULT_INSTANCE);
  }

  private StopRainbowTestRequest() {}
  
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
        return new MessageSchemaInfo(DEFAULT_INSTANCE,"\u0000\u0000",null);
      }
      case 3: 
      {
        return new StopRainbowTestRequest();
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
          synchronized(StopRainbowTestRequest.class) {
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
}
