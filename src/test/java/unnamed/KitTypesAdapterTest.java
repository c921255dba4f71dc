/*
 * Builds KitTypeInfo items from hand-written parcels and renders every adapter position as
 * RecyclerView would: it asks for the view type, creates the holder for it and binds it. The input
 * a1 (A), b1 (B), a2 (A) must come out as [A], a1, a2, [B], b1, with groups in the order first
 * seen and kits in input order inside a group.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;
import android.widget.FrameLayout;

import com.google.android.things.companion.kitapi.data.KitTypeInfo;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The kit list shows each group's header followed by that group's kits, whatever the file order. */
@RunWith(RobolectricTestRunner.class)
public class KitTypesAdapterTest {

    @Test
    public void kitsOfAGroupFollowItsHeaderEvenWhenTheGroupsAreInterleaved() {
        KitTypesAdapter adapter = new KitTypesAdapter(null,
                List.of(kit("a1", "A"), kit("b1", "B"), kit("a2", "A")));
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());

        List<String> rows = new ArrayList<>();
        for (int position = 0; position < adapter.getItemCount(); position++) {
            // The view type for each position decides whether a kit holder or a group header
            // holder is created.
            RecyclerViewHolder holder =
                    adapter.onCreateViewHolder(parent, adapter.getItemViewType(position));
            adapter.onBindViewHolder(holder, position);
            // Header rows are wrapped in brackets so they can be told apart from kit names in the
            // expected list.
            rows.add(holder instanceof KitTypeViewHolder
                    ? ((KitTypeViewHolder) holder).kitTypeInfo.getName()
                    : "[" + ((GroupHeaderViewHolder) holder).titleView.getText() + "]");
        }
        assertEquals(List.of("[A]", "a1", "a2", "[B]", "b1"), rows);
    }

    /**
     * The writes must follow the order in which KitTypeInfo's CREATOR reads: a name, the id 1, the
     * group, a null string, an accent colour and a null parcelable.
     */
    private static KitTypeInfo kit(String name, String group) {
        Parcel parcel = Parcel.obtain();
        parcel.writeString(name);
        parcel.writeInt(1);
        parcel.writeString(group);
        parcel.writeString(null);
        parcel.writeString("#1E88E5");
        parcel.writeParcelable(null, 0);
        // Rewinding to position 0 makes the creator read from the first value written.
        parcel.setDataPosition(0);
        KitTypeInfo kit = KitTypeInfo.CREATOR.createFromParcel(parcel);
        // The kit holds only values already read, so the parcel can go back to the pool.
        parcel.recycle();
        return kit;
    }
}
