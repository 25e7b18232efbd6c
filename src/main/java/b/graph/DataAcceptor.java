/*
 * Data that accepts a value, or a boolean flag, for an item.
 */
package b.graph;

public interface DataAcceptor {
  public void set(Object item, Object value);

  public void setBool(Object item, boolean value);
}
