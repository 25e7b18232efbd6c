/*
 * Values per node, created by Graph.createNodeMap. It provides them by key lookup and accepts new
 * ones, so it can be registered as a data provider that a reader writes into.
 */
package app.graph;

import java.util.HashMap;
import java.util.Map;

import b.graph.DataAcceptor;

public class NodeMap implements DataProvider, DataAcceptor {
  final Map<Object, Object> values = new HashMap<>();

  NodeMap() {
  }

  public Object get(Object node) {
    return values.get(node);
  }

  public void set(Object node, Object value) {
    values.put(node, value);
  }

  public void setBool(Object node, boolean value) {
    values.put(node, Boolean.valueOf(value));
  }
}
