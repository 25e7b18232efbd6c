/*
 * An undoable command that moves a label's parent and keeps the previous parent, so each run swaps
 * back.
 */
package app.table;

import app.graph.Label;
import app.graph.Node;
import app.table.hierarchy.HierarchyController;

/**
 * Swaps the parent node of a label with the node held by this action.
 */
class SwapLabelAction extends Command {
  Node node;
  Label label;
  final HierarchyController controller;

  SwapLabelAction(Node node, Label label, HierarchyController controller) {
    super();
    this.node = node;
    this.label = label;
    this.controller = controller;
  }
  /**
   * Does the action.
   */
  public void execute() {

    // The current parent is read before it is overwritten, so the next execute restores it.
    Node otherNode = controller.getParentNode(label.getOwner());
    controller.setParentNode(label, node);
    // After this the action holds the previous parent. Running execute again therefore reverses
    // this run, which is why undo simply calls execute.
    node = otherNode;
  }

  public void undo() {
    execute();
  }

}
