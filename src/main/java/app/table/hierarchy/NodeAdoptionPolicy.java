/*
 * A delegate of a node configuration that decides how a group adopts nodes; callers hand in
 * implementations.
 */
package app.table.hierarchy;

public interface NodeAdoptionPolicy {
}
