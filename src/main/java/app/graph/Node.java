/*
 * A node of a Graph. It remembers its edges, so that the graph can put them back when the node is
 * reinserted after a removal.
 */
package app.graph;

import java.util.ArrayList;
import java.util.List;

import b.graph.GraphNode;

public class Node implements GraphNode {
  Graph graph;
  final List<Edge> edges = new ArrayList<>();

  Node(Graph graph) {
    this.graph = graph;
  }

  /**
   * The graph that holds this node, or null while it is removed.
   */
  public Graph getGraph() {
    return graph;
  }
}
