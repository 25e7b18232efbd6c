/*
 * The CopyFactory for elements that carry nothing to copy: a plain node or edge in the target.
 */
package app.support;

import app.factory.CopyFactory;
import app.graph.Edge;
import app.graph.Graph;
import app.graph.Node;

public class DefaultCopyFactory implements CopyFactory {
  public Node realizeNodeFrom(Graph target, Node original) {
    return target.createNode();
  }

  public Edge realizeEdgeFrom(Graph target, Node source, Node targetNode, Edge original) {
    return target.createEdge(source, targetNode);
  }
}
