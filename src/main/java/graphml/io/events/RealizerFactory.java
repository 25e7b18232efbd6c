/*
 * Callbacks for obtaining realizers for graph elements and for collecting a node's models. Both
 * realizer methods receive a GraphEdge and the shared context.
 */
package graphml.io.events;

import b.c.a.Realizer;
import b.graph.GraphEdge;
import b.graph.GraphNode;

import java.util.Collection;

/**
 * Callback factory for building realizer objects.
 */
public interface RealizerFactory {
  public Realizer createNodeRealizer(GraphEdge edge, GraphmlContext context);

  public Realizer createEdgeRealizer(GraphEdge edge, GraphmlContext context);

  public Collection collectModels(GraphNode node, GraphmlContext context);
}
