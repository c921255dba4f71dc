package android.support.v4.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.support.v4.view.GravityCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The home screen's drawer: found by its start gravity, opened by the menu button, closed by back. */
@RunWith(RobolectricTestRunner.class)
public class DrawerLayoutTest {

    @Test
    public void startDrawerStartsClosedOpensAndClosesTellingListeners() {
        Context context = RuntimeEnvironment.getApplication();
        DrawerLayout layout = new DrawerLayout(context, null);
        View content = new View(context);
        View drawer = new View(context);
        layout.addView(content);
        layout.addView(drawer, new FrameLayout.LayoutParams(100, -1, Gravity.START));
        layout.onFinishInflate();
        List<String> events = new ArrayList<>();
        layout.d = new ArrayList<>();
        layout.d.add(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerOpened(View drawerView) {
                events.add("opened");
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                events.add("closed");
            }
        });

        assertSame(drawer, layout.a(GravityCompat.START));
        assertFalse(layout.e(drawer));

        layout.openDrawer(layout.findDrawerWithGravity(GravityCompat.START), true);
        assertTrue(layout.e(drawer));
        layout.c(GravityCompat.START);
        assertFalse(layout.e(drawer));
        assertEquals(Arrays.asList("opened", "closed"), events);
    }
}
