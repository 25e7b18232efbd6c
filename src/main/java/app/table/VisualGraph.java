/*
 * A GraphView whose nodes carry NodeRealizers and whose edges carry EdgeRealizers. The components
 * that show it register here, so that a change can ask them to repaint.
 */
package app.table;

import java.awt.Component;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.graph.Edge;
import app.graph.Node;
import app.graph.NodeCursor;
import app.layout.GraphView;

public class VisualGraph extends GraphView {
  private final Map<Edge, EdgeRealizer> edgeRealizers = new HashMap<>();
  private final List<Component> views = new ArrayList<>();

  public VisualGraph() {
  }

  /**
   * A copy of the given graph: a node and an edge for each of its own, with copied realizers.
   */
  public VisualGraph(VisualGraph source) {
    Map<Node, Node> copies = new HashMap<>();
    for (NodeCursor cursor = source.nodes(); cursor.ok(); cursor.next()) {
      copies.put(cursor.node(), createNode(source.getNodeRealizer(cursor.node()).createCopy()));
    }
    for (Edge edge : source.edges()) {
      createEdge(copies.get(edge.source()), copies.get(edge.target()),
          source.getEdgeRealizer(edge).createCopy());
    }
  }

  /**
   * A node with a default realizer.
   */
  public Node createNode() {
    return createNode(new NodeRealizer());
  }

  public Node createNode(NodeRealizer realizer) {
    Node node = super.createNode();
    setVisual(node, realizer);
    realizer.graph = this;
    return node;
  }

  /**
   * An edge with a default realizer.
   */
  public Edge createEdge(Node source, Node target) {
    return createEdge(source, target, new EdgeRealizer());
  }

  public Edge createEdge(Node source, Node target, EdgeRealizer realizer) {
    Edge edge = super.createEdge(source, target);
    edgeRealizers.put(edge, realizer);
    return edge;
  }

  public NodeRealizer getNodeRealizer(Node node) {
    return (NodeRealizer) getVisual(node);
  }

  public EdgeRealizer getEdgeRealizer(Edge edge) {
    return edgeRealizers.get(edge);
  }

  void addView(Component view) {
    views.add(view);
  }

  /**
   * Asks every component that shows this graph to repaint.
   */
  public void updateViews() {
    for (Component view : views) {
      view.repaint();
    }
  }
}
