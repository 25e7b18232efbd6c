/*
 * The reader's own factory: plain nodes and edges in the target app.graph.Graph, no realizers.
 */
package b.c.a.a;

import app.graph.Graph;
import app.graph.Node;
import b.c.a.Realizer;
import b.graph.GraphEdge;
import b.graph.GraphNode;

class DefaultElementFactory implements GraphElementFactory {
  public GraphNode createNode(ReadContext context) {
    return ((Graph) context.getGraph()).createNode();
  }

  public GraphEdge createEdge(ReadContext context, GraphNode source, Realizer sourceRealizer,
      GraphNode target, Realizer targetRealizer) {
    return ((Graph) context.getGraph()).createEdge((Node) source, (Node) target);
  }

  public Realizer createRealizer(ReadContext context, GraphNode node) {
    return null;
  }
}
