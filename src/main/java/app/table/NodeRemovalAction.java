/*
 * Undoable command that removes a node from a graph and reinserts the same node object on undo.
 */
package app.table;

import app.graph.Graph;
import app.graph.Node;

class NodeRemovalAction extends Command {
  Node node;
  Graph realizer;

  NodeRemovalAction(Graph realizer, Node node) {
    super();
    this.node = node;
    this.realizer = realizer;
  }

  public void execute() {
    realizer.removeNode(node);

  }
  /**
   * Adds the node.
   */

  public void undo() {
    realizer.reinsertNode(node);
  }
}
