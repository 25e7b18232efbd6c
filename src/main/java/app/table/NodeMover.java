/*
 * A delegate of a node configuration; callers hand in implementations.
 */
package app.table;

public interface NodeMover {
}
