/*
 * Checks that the found-devices adapter, once set on a RecyclerView, shows one TextView row per
 * filtered device, and that a filter change reaches the rows only after the main looper runs. The
 * test fills adapter.devices directly, calls applyFilter, and reads the row texts in child order
 * through the texts helper.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The found-devices list: its rows follow the adapter's data after the adapter tells of a change. */
@RunWith(RobolectricTestRunner.class)
public class RecyclerAdapterTest {

    @Test
    public void rowsFollowTheFilteredDevicesAfterNotify() {
        Context context = RuntimeEnvironment.getApplication();
        DiscoveredDeviceListAdapter adapter = new DiscoveredDeviceListAdapter(null);
        adapter.devices.add(new DiscoveredDevice("1", "kitchen"));
        adapter.devices.add(new DiscoveredDevice("2", "garage"));
        // applyFilter runs after both devices are added, and no filterText is set yet, so both
        // pass and the rows read kitchen, then garage.
        adapter.applyFilter();
        RecyclerView list = new RecyclerView(context, null);
        list.setAdapter(adapter);
        // The list's first child is the container that holds the rows.
        ViewGroup rows = (ViewGroup) list.getChildAt(0);
        assertEquals(Arrays.asList("kitchen", "garage"), texts(rows));
        // This exact view is kept so the test can later show it was detached, not just rebound.
        View garageRow = rows.getChildAt(1);

        // "gar" matches only garage, so one device is left after applyFilter.
        adapter.filterText = "gar";
        adapter.applyFilter();
        // Rebinding waits for the main thread's next turn, as RecyclerView waits for its layout.
        assertEquals(Arrays.asList("kitchen", "garage"), texts(rows));
        shadowOf(Looper.getMainLooper()).idle();

        // The first row is bound again to the one device left; the second row goes.
        assertEquals(Arrays.asList("garage"), texts(rows));
        // A null parent shows the surplus row view was taken out of the row container.
        assertSame(null, garageRow.getParent());
    }

    /**
     * Every child is cast to TextView, so a row layout of any other kind makes this helper throw
     * ClassCastException.
     */
    private static List<String> texts(ViewGroup rows) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            texts.add(((TextView) rows.getChildAt(i)).getText().toString());
        }
        return texts;
    }
}
