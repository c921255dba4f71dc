package unnamed;

/**
 * InvalidProtocolBufferException under the second name set. The codec always throws this one, so
 * callers catching either name see it.
 */
public class dqi extends InvalidProtocolBufferException {
    public dqi(String message) {
        super(message);
    }
}
