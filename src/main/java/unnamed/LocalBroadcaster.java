/*
 * Keeps one process-wide list of receiver registrations. sendBroadcast queues a runnable on
 * TaskExecutors.MAIN_THREAD for each registration whose filter matches the intent's action, so
 * receivers run only after it returns. Every public method locks the single instance.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.ArrayList;
import java.util.List;

/**
 * In-process broadcasts (the support LocalBroadcastManager): an intent sent here reaches the
 * receivers registered here whose filter matches its action, on the main thread, and never leaves
 * the app.
 */
public final class LocalBroadcaster {
    private static LocalBroadcaster instance;

    private final Context context;
    private final List<Registration> registrations = new ArrayList<>();

    private LocalBroadcaster(Context context) {
        this.context = context;
    }

    public static synchronized LocalBroadcaster getInstance(Context context) {
        if (instance == null) {
            // Only the first call creates the instance, and it keeps the application context
            // rather than the one passed in.
            instance = new LocalBroadcaster(context.getApplicationContext());
        }
        return instance;
    }

    public synchronized void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        registrations.add(new Registration(receiver, filter));
    }

    public synchronized void unregisterReceiver(BroadcastReceiver receiver) {
        // Removes every registration of this exact receiver object, whatever its filter; an
        // unknown receiver changes nothing.
        registrations.removeIf(registration -> registration.receiver == receiver);
    }

    /** Delivered later on the main thread; false when no receiver matches. */
    public synchronized boolean sendBroadcast(final Intent intent) {
        boolean matched = false;
        for (final Registration registration : registrations) {
            // Only the action is matched; the filter's categories and data are not consulted.
            if (registration.filter.matchAction(intent.getAction())) {
                matched = true;
                // The registration is captured now, so a receiver unregistered before the runnable
                // runs still gets this intent.
                TaskExecutors.MAIN_THREAD.execute(new Runnable() {
                    @Override
                    public void run() {
                        registration.receiver.onReceive(context, intent);
                    }
                });
            }
        }
        // True means deliveries were queued, not that any receiver has run yet.
        return matched;
    }

    private static final class Registration {
        final BroadcastReceiver receiver;
        final IntentFilter filter;

        Registration(BroadcastReceiver receiver, IntentFilter filter) {
            this.receiver = receiver;
            this.filter = filter;
        }
    }
}
