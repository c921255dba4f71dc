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

/** An adapter's rows reach the list when it is set and again after it tells of a change. */
@RunWith(RobolectricTestRunner.class)
public class RecyclerAdapterTest {

    @Test
    public void rowsFollowTheDataAfterNotify() {
        Context context = RuntimeEnvironment.getApplication();
        NamesAdapter adapter = new NamesAdapter(new ArrayList<>(Arrays.asList("a", "b")));
        RecyclerView list = new RecyclerView(context);
        list.a(adapter);
        ViewGroup rows = (ViewGroup) list.getChildAt(0);
        assertEquals(Arrays.asList("a", "b"), texts(rows));
        View firstRow = rows.getChildAt(0);

        adapter.names.set(0, "c");
        adapter.names.add("d");
        adapter.d.b();
        // Rebinding waits for the main thread's next turn, as RecyclerView waits for its layout.
        assertEquals(Arrays.asList("a", "b"), texts(rows));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList("c", "b", "d"), texts(rows));
        assertSame(firstRow, rows.getChildAt(0));
        assertEquals(2, ((NameHolder) rows.getChildAt(2).getTag()).d());
    }

    private static List<String> texts(ViewGroup rows) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            texts.add(((TextView) rows.getChildAt(i)).getText().toString());
        }
        return texts;
    }

    private static final class NamesAdapter extends agz {
        final List<String> names;

        NamesAdapter(List<String> names) {
            this.names = names;
        }

        @Override
        public int a() {
            return names.size();
        }

        @Override
        public aic a(ViewGroup parent, int viewType) {
            return new NameHolder(new TextView(parent.getContext()));
        }

        @Override
        public void a(aic holder, int position) {
            ((TextView) holder.itemView).setText(names.get(position));
        }
    }

    private static final class NameHolder extends aic {
        NameHolder(View view) {
            super(view);
            view.setTag(this);
        }
    }
}
