/*
 * Carries an int type together with optional SetOobeStatusRequest and OobeStatusResponse parts.
 * The runtime reaches its default instance, new instances, builders and a lazily made parser
 * through dynamicMethod, and setRequest fills the request part from a builder.
 */
package unnamed;

public final class OobeMessage extends ProtoMessage<OobeMessage, ProtoBuilder> implements ProtoMessageOrBuilder {
  private static volatile MessageParser<OobeMessage> PARSER;
  public int type;
  public SetOobeStatusRequest request;
  public OobeStatusResponse response;
  public static final OobeMessage DEFAULT_INSTANCE;

  static {
    DEFAULT_INSTANCE = new OobeMessage();
    defaultInstanceMap.put(OobeMessage.class, DEFAULT_INSTANCE);
  }

  private OobeMessage() {}
  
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
        // Three value entries, one per instance field.
        return new MessageSchemaInfo(DEFAULT_INSTANCE,"",new Object[]{"","",""});
      }
      case 3: 
      {
        return new OobeMessage();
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
          synchronized(OobeMessage.class) {
            // Checked again under the class lock so racing threads make only one parser; volatile
            // publishes it to the unlocked check.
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

  public static void setRequest(OobeMessage oobeMessage, ProtoBuilder protoBuilder) {
      // A builder producing any other message type makes this cast throw ClassCastException.
      oobeMessage.request = (SetOobeStatusRequest)protoBuilder.build();
  }

}
