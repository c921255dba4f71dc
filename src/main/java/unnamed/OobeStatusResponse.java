package unnamed;

public final class OobeStatusResponse extends dpt<OobeStatusResponse, dpu> implements drh {
  private static volatile dro<OobeStatusResponse> PARSER;
  public static final OobeStatusResponse DEFAULT_INSTANCE;

  static {
    DEFAULT_INSTANCE = new OobeStatusResponse();
    o.put(OobeStatusResponse.class, DEFAULT_INSTANCE);
  }

  private OobeStatusResponse() {}
  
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
        return new OobeStatusResponse();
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
          synchronized(OobeStatusResponse.class) {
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
