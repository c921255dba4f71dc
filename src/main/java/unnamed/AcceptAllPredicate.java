package unnamed;

/**
 * A predicate that accepts every value.
 */
final class AcceptAllPredicate implements RetryPredicate {
  private AcceptAllPredicate() {}

  /**
   * Stateless, so one shared instance serves every caller.
   */
  public static final RetryPredicate INSTANCE = new AcceptAllPredicate();

  @Override
  public boolean test(Object t) {
    // Every value is accepted, including null.
    return true;
  }
}
