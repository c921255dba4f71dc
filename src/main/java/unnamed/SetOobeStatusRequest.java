/*
 * Holds one boolean, complete, as a message and hands the runtime its default instance, fresh
 * instances, builders and a lazily made parser through dynamicMethod.
 */
package unnamed;

public final class SetOobeStatusRequest extends ProtoMessage<SetOobeStatusRequest, ProtoBuilder> implements ProtoMessageOrBuilder {
  private static volatile MessageParser<SetOobeStatusRequest> PARSER;
  public boolean complete;
  public static final SetOobeStatusRequest DEFAULT_INSTANCE;

  static {
    DEFAULT_INSTANCE = new SetOobeStatusRequest();
    // The default instance must exist before it is registered under its class, which is why the
    // assignment precedes the put.
    defaultInstanceMap.put(SetOobeStatusRequest.class, DEFAULT_INSTANCE);
  }

  private SetOobeStatusRequest() {}
  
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
        // One value entry, matching the single field.
        return new MessageSchemaInfo(DEFAULT_INSTANCE,"",new Object[]{""});
      }
      case 3: 
      {
        return new SetOobeStatusRequest();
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
          synchronized(SetOobeStatusRequest.class) {
            // Second check under the class lock so only one parser is made when threads race.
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
