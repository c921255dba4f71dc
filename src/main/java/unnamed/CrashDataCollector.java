package unnamed;

import com.google.firebase.crash.FirebaseCrash;

public class CrashDataCollector implements CrashCollectionToggle {
    public boolean isCrashCollectionEnabled() {
        return FirebaseCrash.getInstance().isCrashCollectionEnabled();
    }

    public void setCrashCollectionEnabled(boolean enable) {
        FirebaseCrash crash = FirebaseCrash.getInstance();
        // The task is submitted only when crash reporting is available. Otherwise this call does
        // nothing.
        if (!crash.isUnavailable()) {
            crash.executor.submit(new CrashReportTask(crash.context, crash.preferences, enable));
        }
    }
}
