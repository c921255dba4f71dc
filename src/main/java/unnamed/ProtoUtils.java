/*
 * Opens an Android raw resource and hands its stream to a message parser, returning the parsed
 * message.
 */
package unnamed;

import android.content.Context;
import java.io.IOException;
import java.io.InputStream;

/** Reads messages stored as raw resources. */
public final class ProtoUtils {
    private ProtoUtils() {
    }

    /** The bundled data is part of the app, so a file that does not parse is a build fault. */
    public static Object parseRawResource(Context context, MessageParser parser, int rawResId) {
        // try-with-resources closes the stream whether parsing returns or throws.
        try (InputStream input = context.getResources().openRawResource(rawResId)) {
            return parser.parseFrom(input);
        } catch (IOException e) {
            // Read errors are rethrown unchecked with the resource id attached, so callers need no
            // IOException handling.
            throw new IllegalStateException("Cannot read raw resource " + rawResId, e);
        }
    }
}
