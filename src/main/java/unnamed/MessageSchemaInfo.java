package unnamed;

/**
 * The schema a message hands out for BUILD_MESSAGE_INFO. Its text is blank, so the codec reads
 * the message's fields instead; this only keeps what it was given.
 */
public class MessageSchemaInfo {
    final Object defaultInstance;
    final String info;
    final Object[] objects;

    public MessageSchemaInfo(Object defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
