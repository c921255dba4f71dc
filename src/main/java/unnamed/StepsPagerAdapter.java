/*
 * Pager adapter that batches child-fragment changes. instantiateItem and destroyItem add to one
 * lazily begun transaction, the removed set stops a fragment being removed twice in it, and
 * finishUpdate commits it synchronously. Step fragments are found again by their position tag, so
 * a fragment the manager still holds is reused rather than duplicated.
 */
package unnamed;

import android.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.view.ViewGroup;

import com.google.android.things.companion.kitapi.data.KitInstructionStepInfo;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The pages of an assembly instruction: one {@link KitInstructionStepFragment} per step, kept in
 * the instructions page's child fragments. The changes of one round are committed together in
 * {@link #finishUpdate}.
 */
final class StepsPagerAdapter extends PagerAdapter {
    private final AssemblyInstructionsFragment fragment;
    private final List<KitInstructionStepInfo> steps;
    /**
     * Null between rounds; begun by transaction() on the first change and reset after the commit.
     */
    private android.app.FragmentTransaction transaction;
    /** The steps this round's transaction removes already. */
    private final Set<Fragment> removed = new HashSet<>();

    StepsPagerAdapter(AssemblyInstructionsFragment fragment, List<KitInstructionStepInfo> steps) {
        this.fragment = fragment;
        this.steps = steps;
    }

    @Override
    public int getCount() {
        return steps.size();
    }

    /**
     * The pager shows one step at a time, so any other step still among the child fragments (one
     * kept while the page was on the back stack) is dropped; the step itself is shown again.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment step = null;
        // Looks up every step's tag. With three steps and position 1, fragments kept at step:0 and
        // step:2 are removed and step:1 is reused.
        for (int i = 0; i < steps.size(); i++) {
            Fragment kept = fragment.getChildFragmentManager().findFragmentByTag(tag(i));
            if (i == position) {
                step = kept;
            } else if (kept != null && removed.add(kept)) {
                // Reached only when removed.add succeeded, so each fragment is queued for removal
                // at most once per transaction.
                transaction().remove(kept);
            }
        }
        // Nothing kept under this tag, so a new step fragment is added into the pager's container.
        if (step == null) {
            step = KitInstructionStepFragment.newInstance(steps.get(position));
            transaction().add(container.getId(), step, tag(position));
        }
        return step;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Skips a fragment that instantiateItem already queued for removal this round.
        if (removed.add((Fragment) object)) {
            transaction().remove((Fragment) object);
        }
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (transaction != null) {
            // The pager reads its children right after an update, so the steps are in place now.
            transaction.commitNowAllowingStateLoss();
            transaction = null;
            // Cleared with the transaction, since the next round starts with nothing queued.
            removed.clear();
        }
    }

    private static String tag(int position) {
        return "step:" + position;
    }

    private android.app.FragmentTransaction transaction() {
        if (transaction == null) {
            transaction = fragment.getChildFragmentManager().beginTransaction();
        }
        return transaction;
    }
}
