/*
 * Makes the nodes, edges and realizers of the graph a reader fills.
 */
package b.c.a.a;

import b.c.a.Realizer;
import b.graph.GraphEdge;
import b.graph.GraphNode;

public interface GraphElementFactory {
  public GraphNode createNode(ReadContext context);

  public GraphEdge createEdge(ReadContext context, GraphNode source, Realizer sourceRealizer,
      GraphNode target, Realizer targetRealizer);

  public Realizer createRealizer(ReadContext context, GraphNode node);
}
