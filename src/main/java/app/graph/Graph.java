/*
 * A directed graph of nodes and edges in creation order. A removed node keeps its edges, so
 * reinsertNode puts it back with those whose other end is still in the graph. Data providers are
 * registered, looked up and withdrawn by key, and node maps are created here for callers to fill.
 */
package app.graph;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Graph implements b.graph.Graph {
  private final List<Node> nodes = new ArrayList<>();
  private final List<Edge> edges = new ArrayList<>();
  private final Map<Object, DataProvider> dataProviders = new HashMap<>();
  private boolean active;

  public Node createNode() {
    Node node = new Node(this);
    nodes.add(node);
    return node;
  }

  public Edge createEdge(Node source, Node target) {
    Edge edge = new Edge(this, source, target);
    edges.add(edge);
    source.edges.add(edge);
    if (target != source) {
      target.edges.add(edge);
    }
    return edge;
  }

  /**
   * A cursor over a snapshot of the nodes, in the order they were created or reinserted.
   */
  public NodeCursor nodes() {
    return new NodeCursor(new ArrayList<>(nodes));
  }

  public int nodeCount() {
    return nodes.size();
  }

  public List<Edge> edges() {
    return Collections.unmodifiableList(edges);
  }

  /**
   * Takes the node out together with its edges; the node keeps them for reinsertNode.
   */
  public void removeNode(Node node) {
    if (nodes.remove(node)) {
      for (Edge edge : node.edges) {
        if (edges.remove(edge)) {
          edge.graph = null;
        }
      }
      node.graph = null;
    }
  }

  public void reinsertNode(Node node) {
    if (node.graph != null) {
      return;
    }
    node.graph = this;
    nodes.add(node);
    for (Edge edge : node.edges) {
      Node other = edge.source() == node ? edge.target() : edge.source();
      if (other.graph == this) {
        edge.graph = this;
        edges.add(edge);
      }
    }
  }

  public void reverseEdge(Edge edge) {
    Node source = edge.source;
    edge.source = edge.target;
    edge.target = source;
  }

  public void activate() {
    active = true;
  }

  public void deactivate() {
    active = false;
  }

  public boolean isActive() {
    return active;
  }

  public DataProvider getDataProvider(Object key) {
    return dataProviders.get(key);
  }

  public void addDataProvider(Object key, DataProvider provider) {
    dataProviders.put(key, provider);
  }

  public void removeDataProvider(Object key) {
    dataProviders.remove(key);
  }

  public NodeMap createNodeMap() {
    return new NodeMap();
  }

  /**
   * Empties the map; a disposed map holds nothing.
   */
  public void disposeNodeMap(NodeMap map) {
    map.values.clear();
  }
}
