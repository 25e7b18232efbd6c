/*
 * Data registered on a graph under a key; DataAcceptor marks the ones that take values.
 */
package b.graph;

public interface DataProvider {
  public Object get(Object item);
}
