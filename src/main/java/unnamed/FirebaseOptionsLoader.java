/*
 * Holds FirebaseOptions, either given at construction or built from string resources. hasOptions
 * reports whether any are present.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

public class FirebaseOptionsLoader {
    public FirebaseOptions options = null;

    public FirebaseOptionsLoader loadFromResources(Context context) {
        ResourceValues resourceValues = new ResourceValues(context);
        String applicationId = resourceValues.getString("google_app_id");
        // The app id gates the result. If it is null or empty, options become null even when other
        // keys exist, replacing any earlier options and making hasOptions false.
        this.options = TextUtils.isEmpty(applicationId) ? null : new FirebaseOptions (applicationId,
                resourceValues.getString("google_api_key"),
                resourceValues.getString("firebase_database_url"),
                resourceValues.getString("ga_trackingId"),
                resourceValues.getString("gcm_defaultSenderId"),
                resourceValues.getString("google_storage_bucket"),
                resourceValues.getString("project_id"));
        return this;
    }

    public boolean hasOptions() {
        return this.options != null;
    }

    public FirebaseOptionsLoader(FirebaseOptions options) {
        this.options = options;
    }

    public FirebaseOptions getOptions() {
        return this.options;
    }
}
