package unnamed;

public final class StopRainbowTestResponse extends dpt<StopRainbowTestResponse, dpu> implements drh {
  private static volatile dro<StopRainbowTestResponse> PARSER;
  public String message = "";
  public static final StopRainbowTestResponse DEFAULT_INSTANCE;

  static {
    DEFAULT_INSTANCE = new StopRainbowTestResponse();
    o.put(StopRainbowTestResponse.class, DEFAULT_INSTANCE);
  }

  private StopRainbowTestResponse() {}
  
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
        return new drt(DEFAULT_INSTANCE,"",new Object[]{""});
      }
      case 3: 
      {
        return new StopRainbowTestResponse();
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
          synchronized(StopRainbowTestResponse.class) {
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

  /** The device's error text; empty when the request succeeded. */
  public String getError() {
    return message;
  }
}
