/*
 * A checked IOException subtype that carries only a message string, so any code that catches
 * IOException also catches it.
 */
package unnamed;

import java.io.IOException;

public final class ProtocolException extends IOException {
    public static final long serialVersionUID = 1L;

    public ProtocolException(String message) {
        super(message);
    }
}
