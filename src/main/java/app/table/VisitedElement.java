/*
 * An element that a Visitor visits.
 */
package app.table;

public interface VisitedElement {
}
