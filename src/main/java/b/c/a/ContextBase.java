/*
 * Common root of the GraphML contexts; it has no members of its own.
 */
package b.c.a;

public interface ContextBase {
}
