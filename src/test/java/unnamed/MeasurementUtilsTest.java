/*
 * Turns measurement on, logs three events through NearbySetupUtils and reads the FirebaseAnalytics
 * entries from ShadowLog. Only the connections-stuck event is logged; "first_open" and
 * "firebase_setup" produce no entry.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** The app's analytics events reach the event log; a name the library keeps for itself does not. */
@RunWith(RobolectricTestRunner.class)
public class MeasurementUtilsTest {

    @Test
    public void appEventsAreLoggedAndReservedNamesDropped() {
        Context context = RuntimeEnvironment.getApplication();
        NearbySetupUtils.initAnalytics(context);
        // Measurement is turned on explicitly, through the analytics instance's measurement
        // object, before any event is sent.
        FirebaseAnalytics.getInstance(context).measurement.appMeasurement.setMeasurementEnabled(true);

        NearbySetupUtils.logEvent(new ConnectionsStuckEvent());
        NearbySetupUtils.logEvent(new NamedEvent("first_open"));
        NearbySetupUtils.logEvent(new NamedEvent("firebase_setup"));

        List<String> logged = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseAnalytics")) {
            // Each message is cut before " (" so only "Event name" is compared and whatever
            // follows is ignored; a message without " (" makes substring throw.
            logged.add(item.msg.substring(0, item.msg.indexOf(" (")));
        }
        assertEquals(List.of("Event toolkit_connections_stuck"), logged);
    }

    /**
     * An event with any name and no parameters, so only the name decides whether it gets logged.
     */
    private static final class NamedEvent implements ToolkitEvent {
        private final String name;

        NamedEvent(String name) {
            this.name = name;
        }

        @Override
        public String getEventName() {
            return name;
        }

        @Override
        public Bundle getParameters() {
            return null;
        }
    }
}
