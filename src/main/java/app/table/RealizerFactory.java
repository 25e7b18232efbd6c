/*
 * Builds and copies graphs so that nodes and edges keep a copy of their realizer when the source
 * graph is a VisualGraph. Each node or edge method checks whether the source element lives in a
 * VisualGraph. If it does, it copies the realizer through resolveNodeRealizer or
 * resolveEdgeRealizer and creates the element in the target. Otherwise it falls back to a plain
 * element or to the shared DefaultCopyFactory.
 */
package app.table;

import java.util.Map;

import app.factory.CopyFactory;
import app.graph.Edge;
import app.graph.Graph;
import app.graph.GraphFactory;
import app.graph.Node;
import app.support.DefaultCopyFactory;

/**
 * Factory that creates {@link VisualGraph} instances and copies nodes and
 * edges together with their realizers.
 */
public class RealizerFactory implements CopyFactory, GraphFactory {
  /** Factory used for nodes and edges that do not belong to a {@link VisualGraph}. */
  private static final CopyFactory defaultFactory = new DefaultCopyFactory();

  /**
   * A VisualGraph argument is copied through VisualGraph's copy constructor; any other object,
   * null included, yields an empty VisualGraph.
   */
  public Graph copyRealizer(Object what) {
    if ((what instanceof VisualGraph)) {
      return new VisualGraph((VisualGraph) what);
    }

    // not a VisualGraph: create an empty one
    return new VisualGraph();
  }

  /**
   * The target graph is cast to VisualGraph only when the source node's graph is one; in that case
   * a target that is not a VisualGraph fails with ClassCastException.
   */
  public Node realizeNode(Graph graph, Object what) {
    if ((what instanceof Node)) {
      Node node = (Node) what;
      if (node.getGraph() instanceof VisualGraph) {
        VisualGraph sourceGraph = (VisualGraph) node.getGraph();
        return ((VisualGraph) graph).createNode(resolveNodeRealizer(sourceGraph.getNodeRealizer(node)));
      }
    }

    // no realizer to copy: create a default node
    return graph.createNode();
  }

  /**
   * Same rule as realizeNode. A source edge in a VisualGraph has its realizer copied and needs a
   * VisualGraph target. Any other input gets a plain edge between source and target.
   */
  public Edge realizeEdge(Graph graph, Node source, Node target, Object what) {
    if ((what instanceof Edge)) {
      Edge edge = (Edge) what;
      if (edge.getGraph() instanceof VisualGraph) {
        VisualGraph sourceGraph = (VisualGraph) edge.getGraph();
        return ((VisualGraph) graph).createEdge(source, target, resolveEdgeRealizer(sourceGraph.getEdgeRealizer(edge)));
      }
    }

    // no realizer to copy: create a default edge
    return graph.createEdge(source, target);
  }

  /**
   * Returns a copy of the given edge realizer. Can be overridden to copy
   * edge realizers differently.
   * @param oldEdge the edge realizer that should be copied.
   * @return copy of the given edge realizer.
   */
  protected EdgeRealizer resolveEdgeRealizer(EdgeRealizer oldEdge) {
    return oldEdge.createCopy();
  }

  /**
   * Unlike realizeNode, a source node outside a VisualGraph is passed to the shared default
   * factory instead of becoming a plain node.
   */
  public Node realizeNodeFrom(Graph graph, Node oldNode) {

    Graph sourceGraph = oldNode.getGraph();
    if (sourceGraph instanceof VisualGraph) {
      VisualGraph visualSource = (VisualGraph) sourceGraph;
      return ((VisualGraph) graph).createNode(resolveNodeRealizer(visualSource.getNodeRealizer(oldNode)));
    } else {
      return defaultFactory.realizeNodeFrom(graph, oldNode);
    }
  }

  /**
   * Returns a copy of the given node realizer. Can be overridden to copy
   * node realizers differently.
   * @param oldNode the node realizer that should be copied.
   * @return copy of the given node realizer.
   */
  protected NodeRealizer resolveNodeRealizer(NodeRealizer oldNode) {
    return oldNode.createCopy();
  }

  /**
   * Mirrors realizeNodeFrom for edges, handing non-visual edges to the shared default factory.
   */
  public Edge realizeEdgeFrom(Graph graph, Node source, Node target, Edge oldEdge) {

    Graph sourceGraph = oldEdge.getGraph();
    if (sourceGraph instanceof VisualGraph) {
      VisualGraph visualSource = (VisualGraph) sourceGraph;
      return ((VisualGraph) graph).createEdge(source, target, resolveEdgeRealizer(visualSource.getEdgeRealizer(oldEdge)));
    } else {
      return defaultFactory.realizeEdgeFrom(graph, source, target, oldEdge);
    }
  }

  /**
   * Creates a new, empty {@link VisualGraph}.
   */
  public Graph newRealizer() {
    return new VisualGraph();
  }

  /**
   * Does nothing.
   */
  public void copyState(Graph from, Graph to) {
  }

  /**
   * Does nothing.
   */
  public void copyStateWithMaps(Graph from, Graph target, Map fromNodes, Map fromEdges) {
  }

}
