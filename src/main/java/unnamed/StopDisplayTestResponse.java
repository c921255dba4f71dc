package unnamed;

public final class StopDisplayTestResponse extends dpt<StopDisplayTestResponse, dpu> implements drh {
  private static volatile dro<StopDisplayTestResponse> PARSER;
  public String error = "";
  public static final StopDisplayTestResponse DEFAULT_INSTANCE;

  static {
    DEFAULT_INSTANCE = new StopDisplayTestResponse();
    o.put(StopDisplayTestResponse.class, DEFAULT_INSTANCE);
  }

  private StopDisplayTestResponse() {}
  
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
        return new StopDisplayTestResponse();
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
          synchronized(StopDisplayTestResponse.class) {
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
