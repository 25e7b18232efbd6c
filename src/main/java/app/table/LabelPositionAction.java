/*
 * The constructor records the node's kind, and for a folder node it also keeps the inner graph.
 * Each execute reads the kind the node has now, stores it, and converts the node back to the kind
 * that was stored before. Undo calls execute, so runs alternate between the two kinds.
 */
package app.table;

import app.graph.Graph;
import app.graph.Node;
import app.table.hierarchy.HierarchyController;

/**
 * Stores whether a node is a normal, folder or group node. Executing this
 * action converts the node back to the stored kind and remembers the kind
 * it had before.
 */
class LabelPositionAction extends Command {
  static final byte POSITION_NONE = 0;
  static final byte POSITION_FIXED = 1;
  static final byte POSITION_ANCHORED = 2;
  byte state;
  Graph labelRealizer;
  Node node;
  private final HierarchyController controller;

  public LabelPositionAction(Node node, HierarchyController controller) {
    super();
    this.node = node;
    this.controller = controller;
    // The inner graph is only needed to rebuild a folder node, so it is captured only for
    // POSITION_FIXED.
    updateState();
    if (state == POSITION_FIXED) {
      this.labelRealizer = controller.getInnerGraph(node);
    }
  }

  /**
   * While flowFlag is false, a group node gives POSITION_ANCHORED, a folder node gives
   * POSITION_FIXED, and anything else gives POSITION_NONE. The group test is checked first, so it
   * wins. While flowFlag is true, every branch falls through and the state always ends as
   * POSITION_NONE.
   */
  void updateState() {
    boolean flag = NodeRealizer.flowFlag;
    if (controller.isGroupNode(node)) {
      this.state = POSITION_ANCHORED;
      if (!flag) {
        return;
      }
    }
    if (controller.isFolderNode(node)) {
      this.state = POSITION_FIXED;
      if (!flag) {
        return;
      }
    }
    this.state = POSITION_NONE;
  }

  public void execute() {
    boolean flag = NodeRealizer.flowFlag;
    // The old kind is saved before updateState overwrites it, because the conversion below must
    // target the earlier kind.
    byte oldState = state;
    updateState();
    if (this.state == POSITION_FIXED) {
      this.labelRealizer = controller.getInnerGraph(node);
    }
    if (oldState == POSITION_FIXED) {
      controller.convertToFolderNode(node, labelRealizer);
      if (!flag) {
        return;
      }
    }
    if (oldState == POSITION_NONE) {
      controller.convertToNormalNode(node);
      if (!flag) {
        return;
      }
    }
    if (oldState == POSITION_ANCHORED) {
      controller.convertToGroupNode(node);
    }
  }

  public void undo() {
    execute();
  }
}
