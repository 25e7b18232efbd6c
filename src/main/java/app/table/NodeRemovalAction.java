/*
 * Undoable command that removes a node from a graph and reinserts the same node object on undo.
 */
package app.table;

import app.graph.Graph;
import app.graph.Node;

class NodeRemovalAction extends Command {
  Node node;
  Graph graph;

  NodeRemovalAction(Graph graph, Node node) {
    super();
    this.node = node;
    this.graph = graph;
  }

  public void execute() {
    graph.removeNode(node);

  }
  /**
   * Adds the node.
   */

  public void undo() {
    graph.reinsertNode(node);
  }
}
