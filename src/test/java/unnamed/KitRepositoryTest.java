/*
 * Reads the kit catalogue the repository loads through the Application and checks its shape. There
 * are two kit types, with ids 1 and 2 in that order, each with a colour that parses and a
 * non-empty overview. Kit 1 has camera, display and Rainbow HAT tests in that order, its list can
 * be changed, and id 0 gives no kit.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;

import com.google.android.things.companion.kitapi.data.KitInfo;
import com.google.android.things.companion.kitapi.data.KitTypeInfo;
import com.google.android.things.companion.kitapi.data.PeripheralTestInfo;
import com.google.android.things.companion.kitapi.data.PeripheralTestType;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The bundled kit catalogue, as the kit list, the assembly flow and device details read it. */
@RunWith(RobolectricTestRunner.class)
public class KitRepositoryTest {
    private final KitRepository repository = new KitRepository(RuntimeEnvironment.getApplication());

    @Test
    public void kitTypesMatchTheBoardKitIdsAndHaveWhatTheListShows() {
        List<KitTypeInfo> types = repository.getKitTypes();

        assertEquals(2, types.size());
        // 1 is the i.MX7D board of the fake device, 2 the Raspberry Pi 3.
        assertEquals(1, types.get(0).getId());
        assertEquals(2, types.get(1).getId());
        for (KitTypeInfo type : types) {
            // parseColor throws IllegalArgumentException on a malformed colour string, so this
            // call alone fails the test for a bad value.
            Color.parseColor(type.getAccentColor());
            // An empty overview text fails here for either kit type.
            assertTrue(type.getOverview().getText().length() > 0);
        }
    }

    @Test
    public void kitOneHoldsTheThreePeripheralTestsInAMutableList() {
        KitInfo kit = repository.getKitInfo(1);

        List<PeripheralTestType> types = new ArrayList<>();
        for (PeripheralTestInfo test : kit.getPeripheralTests()) {
            types.add(test.getType());
        }
        // The order matters as well as the contents: the list is compared position by position.
        assertEquals(List.of(PeripheralTestType.CAMERA, PeripheralTestType.DISPLAY,
                PeripheralTestType.RAINBOW_HAT), types);
        // Peripheral selection drops the tests a device cannot run.
        kit.getPeripheralTests().remove(0);
        // The instructions of the same kit must still have steps after the change.
        assertTrue(kit.getInstructions().get(0).getSteps().size() > 0);
    }

    @Test
    public void unknownKitIsNull() {
        // 0 matches neither kit type id, so the repository returns null rather than throwing.
        assertNull(repository.getKitInfo(0));
    }
}
