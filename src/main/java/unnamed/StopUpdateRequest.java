package unnamed;

public final class StopUpdateRequest extends ProtoMessage<StopUpdateRequest, ProtoBuilder> implements ProtoMessageOrBuilder {
  private static volatile MessageParser<StopUpdateRequest> PARSER;
  public static final StopUpdateRequest DEFAULT_INSTANCE;

  static {
    DEFAULT_INSTANCE = new StopUpdateRequest();
    defaultInstanceMap.put(StopUpdateRequest.class, DEFAULT_INSTANCE);
  }

  private StopUpdateRequest() {}
  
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
        return new StopUpdateRequest();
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
          synchronized(StopUpdateRequest.class) {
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
