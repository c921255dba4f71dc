package unnamed;

public final class StopRainbowTestRequest extends dpt<StopRainbowTestRequest, dpu> implements drh {
  private static volatile dro<StopRainbowTestRequest> PARSER;
  public static final StopRainbowTestRequest DEFAULT_INSTANCE;

  static {
    DEFAULT_INSTANCE = new StopRainbowTestRequest();
    o.put(StopRainbowTestRequest.class, DEFAULT_INSTANCE);
  }

  private StopRainbowTestRequest() {}
  
  // Answers each message operation requested by the runtime, selected by ordinal.
  @Override 
  protected final Object a(dpw buildMethod) {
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
        return new drt(DEFAULT_INSTANCE,"\u0000\u0000",null);
      }
      case 3: 
      {
        return new StopRainbowTestRequest();
      }
      case 4: 
      {
        return new dpu<>((byte)(0), null);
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
            PARSER = new dof<>(DEFAULT_INSTANCE);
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
