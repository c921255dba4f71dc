package unnamed;

public final class StartDisplayTestRequest extends dpt<StartDisplayTestRequest, dpu> implements drh {
  private static volatile dro<StartDisplayTestRequest> PARSER;
  public String message = "";
  public static final StartDisplayTestRequest DEFAULT_INSTANCE;

  static {
    DEFAULT_INSTANCE = new StartDisplayTestRequest();
    o.put(StartDisplayTestRequest.class, DEFAULT_INSTANCE);
  }

  private StartDisplayTestRequest() {}
  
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
        return new StartDisplayTestRequest();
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
          synchronized(StartDisplayTestRequest.class) {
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
