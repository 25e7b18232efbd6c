package app.table;

/**
 * Visitor for {@link VisitedElement} instances.
 */
public interface Visitor {

  /**
   * Visits the given element.
   */
  public void visit(VisitedElement element);

}
