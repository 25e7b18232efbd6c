/*
 * The hierarchy of a view that also knows folder nodes: a folder node keeps an inner graph. It
 * installs itself as the view's hierarchy. A node may be set to group and folder at once through
 * setGroupNode; the convert methods leave it one kind only.
 */
package app.table.hierarchy;

import java.util.HashMap;
import java.util.Map;

import app.graph.Graph;
import app.graph.Label;
import app.graph.Node;
import app.layout.GraphView;
import app.layout.hierarchy.Hierarchy;

public class HierarchyController extends Hierarchy {
  private final Map<Node, Graph> innerGraphs = new HashMap<>();

  public HierarchyController(GraphView view) {
    super(view);
    view.setHierarchy(this);
  }

  public boolean isFolderNode(Node node) {
    return innerGraphs.get(node) != null;
  }

  public Graph getInnerGraph(Node node) {
    return innerGraphs.get(node);
  }

  public void convertToFolderNode(Node node, Graph inner) {
    setGroupNode(node, false);
    innerGraphs.put(node, inner);
  }

  public void convertToGroupNode(Node node) {
    innerGraphs.remove(node);
    setGroupNode(node, true);
  }

  public void convertToNormalNode(Node node) {
    innerGraphs.remove(node);
    setGroupNode(node, false);
  }

  /**
   * Makes parent the hierarchy parent of the label's owner.
   */
  public void setParentNode(Label label, Node parent) {
    setParentNode(label.getOwner(), parent);
  }
}
