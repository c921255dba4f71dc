/*
 * Groups an int type with optional stop and start update requests, status, settings, outcome, stop
 * result and progress parts. dynamicMethod gives the runtime default and new instances, builders
 * and a lazily made parser, and three static setters fill the start request, settings and progress
 * parts from builders.
 */
package unnamed;

public final class UpdateMessage extends ProtoMessage<UpdateMessage, ProtoBuilder> implements ProtoMessageOrBuilder {
  private static volatile MessageParser<UpdateMessage> PARSER;
  public int type;
  public StopUpdateRequest stopUpdateRequest;
  public StartUpdateRequest startUpdateRequest;
  public UpdateStatus updateStatus;
  public UpdateSettings updateSettings;
  public UpdateOutcome updateOutcome;
  public StopUpdateResult stopUpdateResult;
  public UpdateProgressWrapper updateProgress;
  public static final UpdateMessage DEFAULT_INSTANCE;

  static {
    DEFAULT_INSTANCE = new UpdateMessage();
    defaultInstanceMap.put(UpdateMessage.class, DEFAULT_INSTANCE);
  }

  private UpdateMessage() {}
  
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
        // Eight value entries, one per instance field.
        return new MessageSchemaInfo(DEFAULT_INSTANCE,"",new Object[]{"","","","","","","",""});
      }
      case 3: 
      {
        return new UpdateMessage();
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
          synchronized(UpdateMessage.class) {
            // Volatile field plus a second check under the class lock gives one parser even when
            // threads race.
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

  public static void setStartUpdateRequest(UpdateMessage updateMessage, ProtoBuilder protoBuilder) {
      // Each setter casts whatever build() returns, so a builder of a different message type
      // throws ClassCastException.
      updateMessage.startUpdateRequest = (StartUpdateRequest)protoBuilder.build();
  }

  public static void setUpdateSettings(UpdateMessage updateMessage, ProtoBuilder protoBuilder) {
      updateMessage.updateSettings = (UpdateSettings)protoBuilder.build();
  }

  public static void setUpdateProgress(UpdateMessage updateMessage, ProtoBuilder protoBuilder) {
      // Replaces the progress part in place on the given message.
      updateMessage.updateProgress = (UpdateProgressWrapper)protoBuilder.build();
  }

}
