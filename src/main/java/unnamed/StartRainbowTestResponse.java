package unnamed;

public final class StartRainbowTestResponse extends dpt<StartRainbowTestResponse, dpu> implements drh {
  private static volatile dro<StartRainbowTestResponse> PARSER;
  public String message = "";
  public static final StartRainbowTestResponse DEFAULT_INSTANCE;

  static {
    DEFAULT_INSTANCE = new StartRainbowTestResponse();
    o.put(StartRainbowTestResponse.class, DEFAULT_INSTANCE);
  }

  private StartRainbowTestResponse() {}
  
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
        return new StartRainbowTestResponse();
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
          synchronized(StartRainbowTestResponse.class) {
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
