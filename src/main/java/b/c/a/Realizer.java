/*
 * The visual of a graph element, as the GraphML factories hand it around; it has no members of its
 * own.
 */
package b.c.a;

public interface Realizer {
}
