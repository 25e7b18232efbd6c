/*
 * What a read handler or element factory sees of the reading in progress: the target graph, the
 * objects of the open elements and the objects the reader offers by type.
 */
package b.c.a.a;

import java.util.Collection;

import b.graph.Graph;

public interface ReadContext {
  /**
   * The object of the given type that the reader offers now, or null.
   */
  public Object lookup(Class type);

  public Graph getGraph();

  /**
   * The objects of the open elements, innermost first: a graph element gives the graph, a node
   * element its node.
   */
  public Collection getNodes();

  /**
   * The object of the innermost open element.
   */
  public Object getCurrentObject();
}
