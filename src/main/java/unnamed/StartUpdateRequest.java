/*
 * Holds a PackageId as its only field and gives the runtime default and new instances, builders
 * and a lazily made parser; UpdateMessage.setStartUpdateRequest stores built instances of it.
 */
package unnamed;

public final class StartUpdateRequest extends ProtoMessage<StartUpdateRequest, ProtoBuilder> implements ProtoMessageOrBuilder {
  private static volatile MessageParser<StartUpdateRequest> PARSER;
  /**
   * Null until assigned; no getter here substitutes a default.
   */
  public PackageId packageId;
  public static final StartUpdateRequest DEFAULT_INSTANCE;

  static {
    DEFAULT_INSTANCE = new StartUpdateRequest();
    defaultInstanceMap.put(StartUpdateRequest.class, DEFAULT_INSTANCE);
  }

  private StartUpdateRequest() {}
  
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
        // One value entry, matching the one field.
        return new MessageSchemaInfo(DEFAULT_INSTANCE,"",new Object[]{""});
      }
      case 3: 
      {
        return new StartUpdateRequest();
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
          synchronized(StartUpdateRequest.class) {
            // Rechecked under the class lock so racing threads create one parser.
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
    // Reached by ordinal 7 and any ordinal without a returning case.
    throw new UnsupportedOperationException();
  }
}
