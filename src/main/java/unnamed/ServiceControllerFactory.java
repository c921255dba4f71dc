/*
 * Static entry point that returns ServiceController.get(context), so every caller shares one
 * instance.
 */
package unnamed;

import android.content.Context;

/** Hands out the process's {@link ServiceController}. */
public final class ServiceControllerFactory {
    private ServiceControllerFactory() {}

    public static ServiceController create(Context context) {
        return ServiceController.get(context);
    }
}
