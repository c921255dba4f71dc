package android.support.design.bottomnavigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MenuItem;

import com.google.android.things.companion.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;

/** Selecting the apps tab (after a device was picked) reaches the home screen's listener. */
@RunWith(RobolectricTestRunner.class)
public class BottomNavigationViewTest {

    @Test
    public void selectingAnItemReportsItToTheListenerAndChecksIt() {
        Context context = RuntimeEnvironment.getApplication();
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.menu, "@menu/home_bottom_navigation").build();
        BottomNavigationView view = new BottomNavigationView(context, attrs);
        List<MenuItem> selected = new ArrayList<>();
        view.b = item -> selected.add(item);

        view.a(R.id.home_navigation_messages);

        assertEquals(1, selected.size());
        assertEquals(R.id.home_navigation_messages, selected.get(0).getItemId());
        assertTrue(selected.get(0).isChecked());
    }
}
