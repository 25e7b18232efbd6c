/*
 * Makes, in a target graph, the counterpart of a node or edge of another graph.
 */
package app.factory;

import app.graph.Edge;
import app.graph.Graph;
import app.graph.Node;

public interface CopyFactory {
  Node realizeNodeFrom(Graph target, Node original);

  Edge realizeEdgeFrom(Graph target, Node source, Node targetNode, Edge original);
}
