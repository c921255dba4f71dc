package unnamed;

public final class UpdateMessage extends dpt<UpdateMessage, dpu> implements drh {
  private static volatile dro<UpdateMessage> PARSER;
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
    o.put(UpdateMessage.class, DEFAULT_INSTANCE);
  }

  private UpdateMessage() {}
  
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
        return new drt(DEFAULT_INSTANCE,"",new Object[]{"","","","","","","",""});
      }
      case 3: 
      {
        return new UpdateMessage();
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
          synchronized(UpdateMessage.class) {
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

  public static void setStartUpdateRequest(UpdateMessage updateMessage, dpu protoBuilder) {
      updateMessage.startUpdateRequest = (StartUpdateRequest)protoBuilder.g();
  }

  public static void setUpdateSettings(UpdateMessage updateMessage, dpu protoBuilder) {
      updateMessage.updateSettings = (UpdateSettings)protoBuilder.g();
  }

  public static void setUpdateProgress(UpdateMessage updateMessage, dpu protoBuilder) {
      updateMessage.updateProgress = (UpdateProgressWrapper)protoBuilder.g();
  }

}
