/*
 * A directed edge of a Graph; reversing it swaps source and target.
 */
package app.graph;

import b.graph.GraphEdge;

public class Edge implements GraphEdge {
  Graph graph;
  Node source;
  Node target;

  Edge(Graph graph, Node source, Node target) {
    this.graph = graph;
    this.source = source;
    this.target = target;
  }

  /**
   * The graph that holds this edge, or null while it is removed.
   */
  public Graph getGraph() {
    return graph;
  }

  public Node source() {
    return source;
  }

  public Node target() {
    return target;
  }
}
