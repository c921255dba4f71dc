package unnamed;

public final class GetOobeStatusRequest extends dpt<GetOobeStatusRequest, dpu> implements drh {
  private static volatile dro<GetOobeStatusRequest> PARSER;
  public static final GetOobeStatusRequest DEFAULT_INSTANCE;

  static {
    DEFAULT_INSTANCE = new GetOobeStatusRequest();
    o.put(GetOobeStatusRequest.class, DEFAULT_INSTANCE);
  }

  private GetOobeStatusRequest() {}
  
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
        return new GetOobeStatusRequest();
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
          synchronized(GetOobeStatusRequest.class) {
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
