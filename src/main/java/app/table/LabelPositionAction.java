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
  static final byte KIND_NORMAL = 0;
  static final byte KIND_FOLDER = 1;
  static final byte KIND_GROUP = 2;
  byte state;
  Graph innerGraph;
  Node node;
  private final HierarchyController controller;

  public LabelPositionAction(Node node, HierarchyController controller) {
    super();
    this.node = node;
    this.controller = controller;
    // The inner graph is only needed to rebuild a folder node, so it is captured only for
    // KIND_FOLDER.
    updateState();
    if (state == KIND_FOLDER) {
      this.innerGraph = controller.getInnerGraph(node);
    }
  }

  /**
   * While flowFlag is false, a group node gives KIND_GROUP, a folder node gives
   * KIND_FOLDER, and anything else gives KIND_NORMAL. The group test is checked first, so it
   * wins. While flowFlag is true, every branch falls through and the state always ends as
   * KIND_NORMAL.
   */
  void updateState() {
    boolean flag = NodeRealizer.flowFlag;
    if (controller.isGroupNode(node)) {
      this.state = KIND_GROUP;
      if (!flag) {
        return;
      }
    }
    if (controller.isFolderNode(node)) {
      this.state = KIND_FOLDER;
      if (!flag) {
        return;
      }
    }
    this.state = KIND_NORMAL;
  }

  public void execute() {
    boolean flag = NodeRealizer.flowFlag;
    // The old kind is saved before updateState overwrites it, because the conversion below must
    // target the earlier kind.
    byte oldState = state;
    updateState();
    if (this.state == KIND_FOLDER) {
      this.innerGraph = controller.getInnerGraph(node);
    }
    if (oldState == KIND_FOLDER) {
      controller.convertToFolderNode(node, innerGraph);
      if (!flag) {
        return;
      }
    }
    if (oldState == KIND_NORMAL) {
      controller.convertToNormalNode(node);
      if (!flag) {
        return;
      }
    }
    if (oldState == KIND_GROUP) {
      controller.convertToGroupNode(node);
    }
  }

  public void undo() {
    execute();
  }
}
