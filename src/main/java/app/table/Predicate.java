package app.table;

/**
 * A boolean condition.
 */
interface Predicate {
  /**
   * Evaluate this predicate.
   */
  public boolean test();
}
