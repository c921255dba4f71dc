package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A value observed under an owner's lifecycle, as the screens and the transport observe. */
@RunWith(RobolectricTestRunner.class)
public class LiveValueTest {

    @Test
    public void boundObserverHearsEachValueOnceWhileItsOwnerIsStarted() {
        Owner owner = new Owner();
        owner.lifecycle.a(af.CREATED);
        ay<String> value = new ay<>();
        List<String> heard = new ArrayList<>();
        value.a(owner, heard::add);

        value.b("one");
        assertEquals(Collections.emptyList(), heard);
        owner.lifecycle.a(af.STARTED);
        owner.lifecycle.a(af.RESUMED);
        assertEquals(Arrays.asList("one"), heard);

        owner.lifecycle.a(af.DESTROYED);
        value.b("two");
        assertEquals(Arrays.asList("one"), heard);
        assertFalse(value.hasActiveObservers());
    }

    @Test
    public void mediatorListensToItsSourceOnlyWhileObserved() {
        Owner owner = new Owner();
        owner.lifecycle.a(af.RESUMED);
        ay<String> source = new ay<>();
        MediatorData<String> mediator = new MediatorData<>();
        mediator.sources.putIfAbsent(source, new DataSource<>(source, mediator::b));
        List<String> heard = new ArrayList<>();
        mediator.a(owner, heard::add);

        source.b("one");
        owner.lifecycle.a(af.CREATED);
        source.b("two");
        assertEquals(Arrays.asList("one"), heard);
        assertFalse(source.hasActiveObservers());
    }

    private static final class Owner implements al {
        final am lifecycle = new am(this);

        @Override
        public ad u_() {
            return lifecycle;
        }
    }
}
