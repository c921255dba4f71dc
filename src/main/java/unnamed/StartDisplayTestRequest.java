/*
 * Wraps one text field, message, which starts as an empty string, and serves the runtime default
 * instances, new instances, builders and a shared parser through dynamicMethod.
 */
package unnamed;

public final class StartDisplayTestRequest extends ProtoMessage<StartDisplayTestRequest, ProtoBuilder> implements ProtoMessageOrBuilder {
  private static volatile MessageParser<StartDisplayTestRequest> PARSER;
  /**
   * Starts empty rather than null, so a fresh or default instance holds an empty string.
   */
  public String message = "";
  public static final StartDisplayTestRequest DEFAULT_INSTANCE;

  static {
    DEFAULT_INSTANCE = new StartDisplayTestRequest();
    defaultInstanceMap.put(StartDisplayTestRequest.class, DEFAULT_INSTANCE);
  }

  /**
   * Private, so new instances come only from the static block and the new-instance case below.
   */
  private StartDisplayTestRequest() {}
  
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
        return new MessageSchemaInfo(DEFAULT_INSTANCE,"",new Object[]{""});
      }
      case 3: 
      {
        return new StartDisplayTestRequest();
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
          synchronized(StartDisplayTestRequest.class) {
            // The volatile field is read without the lock first; the repeat check under the lock
            // stops a second parser being built.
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
