package unnamed;

/**
 * Unchecked exception for crash-reporting errors, with or without a message.
 */
public final class FirebaseCrashException extends RuntimeException {
    public FirebaseCrashException() {
    }

    public FirebaseCrashException(String message) {
        super(message);
    }
}
