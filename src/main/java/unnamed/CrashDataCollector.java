package unnamed;

import com.google.firebase.crash.FirebaseCrash;

public class CrashDataCollector implements CrashCollectionToggle {
    public boolean isCrashCollectionEnabled() {
        return FirebaseCrash.b().d();
    }

    public void setCrashCollectionEnabled(boolean enable) {
        FirebaseCrash crash = FirebaseCrash.b();
        // The task is submitted only when c() returns false. Otherwise this call does nothing.
        if (!crash.c()) {
            crash.b.submit(new CrashReportTask(crash.a, crash.c, enable));
        }
    }
}
