package com.google.android.libraries.social.licenses;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.things.companion.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.Await;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The licence list shows the entries of the metadata file, and a row opens its licence text. */
@RunWith(RobolectricTestRunner.class)
public class LicenseMenuActivityTest {

    @Test
    public void listsTheMetadataEntriesAndARowOpensItsText() throws Exception {
        String[] lines = new String(raw("third_party_license_metadata"), StandardCharsets.UTF_8)
                .split("\n");
        List<String> names = new ArrayList<>();
        for (String line : lines) {
            names.add(line.substring(line.indexOf(' ') + 1));
        }
        names.sort(String.CASE_INSENSITIVE_ORDER);

        LicenseMenuActivity activity = Robolectric.setupActivity(LicenseMenuActivity.class);
        ListView list = activity.findViewById(R.id.license_list);
        // The licences load on a background thread.
        Await.until(() -> list.getCount() != 0);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            shown.add(list.getItemAtPosition(i).toString());
        }
        assertEquals(names, shown);

        int last = list.getCount() - 1;
        list.performItemClick(list.getAdapter().getView(last, null, list), last, last);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        LicenseActivity licence =
                Robolectric.buildActivity(LicenseActivity.class, opened).setup().get();

        String line = Arrays.stream(lines)
                .filter(l -> l.endsWith(" " + names.get(last))).findFirst().get();
        String[] range = line.substring(0, line.indexOf(' ')).split(":");
        int offset = Integer.parseInt(range[0]);
        int length = Integer.parseInt(range[1]);
        String text = new String(raw("third_party_licenses"), offset, length, StandardCharsets.UTF_8);
        assertEquals(text, ((TextView) licence.findViewById(R.id.license_text_view)).getText()
                .toString());
        assertEquals(names.get(last), licence.getActionBar().getTitle().toString());
    }

    private static byte[] raw(String name) throws IOException {
        Context context = RuntimeEnvironment.getApplication();
        Resources resources = context.getResources();
        try (InputStream in = resources.openRawResource(
                resources.getIdentifier(name, "raw", context.getPackageName()))) {
            return in.readAllBytes();
        }
    }
}
