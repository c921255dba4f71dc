/*
 * Moves a hand-driven LifecycleOwner through its states and checks when MutableLiveValue and
 * MediatorData deliver. An observer bound to the owner hears nothing while the owner is only
 * CREATED. It receives the latest value once when the owner reaches STARTED and is removed when
 * the owner is destroyed. A mediator keeps its source observed only while it has an active
 * observer of its own.
 */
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
        owner.lifecycle.setCurrentState(LifecycleState.CREATED);
        MutableLiveValue<String> value = new MutableLiveValue<>();
        List<String> heard = new ArrayList<>();
        value.observe(owner, heard::add);

        // Set while the owner is only CREATED, so nothing is delivered yet.
        value.setValue("one");
        assertEquals(Collections.emptyList(), heard);
        owner.lifecycle.setCurrentState(LifecycleState.STARTED);
        // Moving on to RESUMED does not deliver "one" a second time; the observer has already seen
        // that value.
        owner.lifecycle.setCurrentState(LifecycleState.RESUMED);
        assertEquals(Arrays.asList("one"), heard);

        owner.lifecycle.setCurrentState(LifecycleState.DESTROYED);
        value.setValue("two");
        assertEquals(Arrays.asList("one"), heard);
        // Destroying the owner removes the observer, so the value has no active observers left.
        assertFalse(value.hasActiveObservers());
    }

    @Test
    public void mediatorListensToItsSourceOnlyWhileObserved() {
        Owner owner = new Owner();
        owner.lifecycle.setCurrentState(LifecycleState.RESUMED);
        MutableLiveValue<String> source = new MutableLiveValue<>();
        MediatorData<String> mediator = new MediatorData<>();
        // The source is registered by putting a DataSource straight into the mediator's sources,
        // with setValue as its callback; putIfAbsent keeps one entry per source.
        mediator.sources.putIfAbsent(source, new DataSource<>(source, mediator::setValue));
        List<String> heard = new ArrayList<>();
        mediator.observe(owner, heard::add);

        source.setValue("one");
        // Dropping to CREATED makes the mediator inactive, which stops its observation of the
        // source, so "two" never reaches the mediator or the list.
        owner.lifecycle.setCurrentState(LifecycleState.CREATED);
        source.setValue("two");
        assertEquals(Arrays.asList("one"), heard);
        assertFalse(source.hasActiveObservers());
    }

    private static final class Owner implements LifecycleOwner {
        /**
         * The registry is exposed to the test so that states can be set directly.
         */
        final LifecycleRegistry lifecycle = new LifecycleRegistry(this);

        @Override
        public Lifecycle getLifecycle() {
            return lifecycle;
        }
    }
}
