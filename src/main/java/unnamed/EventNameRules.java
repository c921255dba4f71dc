/*
 * Check for analytics event names: permits refuses a name that equals a reserved name or starts
 * with a reserved prefix, and the single ALLOWED instance holds both lists, the names copied into
 * a set.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Which names the app may give its own analytics events: none that the analytics library logs by
 * itself, and none under the prefixes it keeps for itself.
 */
public final class EventNameRules {
    /** The rules for the events the app logs. */
    public static final EventNameRules ALLOWED = new EventNameRules(
            new String[] {"firebase_", "google_", "ga_"},
            new String[] {
                "ad_activeview", "ad_click", "ad_exposure", "ad_query", "ad_reward",
                "adunit_exposure", "app_background", "app_clear_data", "app_exception",
                "app_remove", "app_store_refund", "app_store_subscription_cancel",
                "app_store_subscription_convert", "app_store_subscription_renew", "app_update",
                "app_upgrade", "dynamic_link_app_open", "dynamic_link_app_update",
                "dynamic_link_first_open", "error", "first_open", "first_visit",
                "in_app_purchase", "notification_dismiss", "notification_foreground",
                "notification_open", "notification_receive", "os_update", "session_start",
                "session_start_with_rollout", "user_engagement"
            });

    private final String[] reservedPrefixes;
    /**
     * A HashSet, so the exact-name check is one hash lookup instead of a scan of the 31 names.
     */
    private final Set<String> reservedNames;

    private EventNameRules(String[] reservedPrefixes, String[] reservedNames) {
        this.reservedPrefixes = reservedPrefixes;
        this.reservedNames = new HashSet<>(Arrays.asList(reservedNames));
    }

    /** Whether an event may take this name. */
    public boolean permits(String name) {
        // Checks are exact and case-sensitive: "session_start" is refused, "Session_start" and
        // "my_event" pass, and "ga_level" fails on its prefix below.
        if (reservedNames.contains(name)) {
            return false;
        }
        // name must not be null: a null passes the set check and then throws NullPointerException
        // at startsWith.
        for (String prefix : reservedPrefixes) {
            if (name.startsWith(prefix)) {
                return false;
            }
        }
        return true;
    }
}
