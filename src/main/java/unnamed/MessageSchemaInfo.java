/*
 * Takes the schema arguments and stores none of them, so constructing one has no effect.
 */
package unnamed;

/**
 * The schema a message hands out for BUILD_MESSAGE_INFO. Its text is blank, so the codec reads
 * the message's fields instead and keeps nothing of it.
 */
public class MessageSchemaInfo {
    public MessageSchemaInfo(Object defaultInstance, String info, Object[] objects) {
    }
}
