/*
 * Process-wide singleton that pairs one ClientProxy and one ConnectionsService in a
 * ConnectionsSession. get creates it lazily under the class lock, stop queues a StopTargetScanTask
 * on the service, and close drops the singleton so the next get builds a fresh one.
 */
package unnamed;

import android.content.Context;

/**
 * The in-app Nearby Setup service of this process: one router ({@link ConnectionsService}) and
 * one client record ({@link ClientProxy}), built on first use. Setup clients and the transport's
 * controller reach the same instance, so {@link #stop} and {@link #close} act on what the client
 * started.
 */
public final class ServiceController {
    private static ServiceController instance;

    final ConnectionsSession session;

    private ServiceController(Context context) {
        this.session = new ConnectionsSession(
                new ClientProxy(context.getPackageName()), new ConnectionsService(context));
    }

    static synchronized ServiceController get(Context context) {
        if (instance == null) {
            // Holds the application context, so the long-lived instance never keeps an Activity
            // passed in by the caller.
            instance = new ServiceController(context.getApplicationContext());
        }
        return instance;
    }

    /** Stops discovery and every connection and forgets the client's callbacks, in call order. */
    public void stop() {
        ConnectionsService router = session.service;
        router.execute(new StopTargetScanTask(router, session.clientProxy));
    }

    /**
     * Lets this service go: the next client builds a new one. Its executors' threads end once
     * idle.
     */
    public void close() {
        // Same lock as the static synchronized get, so a close and a concurrent get never
        // interleave.
        synchronized (ServiceController.class) {
            // Only this instance is cleared. If A was closed and B built since, A.close() leaves B
            // in place.
            if (instance == this) {
                instance = null;
            }
        }
    }
}
