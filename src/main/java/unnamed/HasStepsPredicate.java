package unnamed;

import com.google.android.things.companion.kitapi.data.KitInstructionInfo;

/**
 * Implementation of {@link ItemPredicate} for use in determining whether a
 * {@link KitInstructionInfo} has instruction steps associated with it. Used to filter an
 * {@link Iterable} of parts for parts with steps.
 */
final class HasStepsPredicate implements ItemPredicate {
  /**
   * The predicate is stateless, so one shared instance serves all callers.
   */
  public static final ItemPredicate INSTANCE = new HasStepsPredicate();

  @Override
  public final boolean test(Object item) {
    KitInstructionInfo info = (KitInstructionInfo) item;
    // Null and empty step lists both count as "no steps", matching the check in
    // PartsAdapter.onBindViewHolder.
    return info.getSteps() != null && !info.getSteps().isEmpty();
  }

  private HasStepsPredicate() {
  }
}
