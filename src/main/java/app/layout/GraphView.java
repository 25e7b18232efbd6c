/*
 * A graph whose nodes have visuals and whose groups form a hierarchy.
 */
package app.layout;

import java.util.HashMap;
import java.util.Map;

import app.graph.Graph;
import app.graph.Node;
import app.layout.hierarchy.Hierarchy;

public class GraphView extends Graph {
  private final Map<Node, NodeVisual> visuals = new HashMap<>();
  private Hierarchy hierarchy;

  public NodeVisual getVisual(Node node) {
    return visuals.get(node);
  }

  public void setVisual(Node node, NodeVisual visual) {
    visuals.put(node, visual);
  }

  /**
   * The view's hierarchy, a plain one unless another was set.
   */
  public Hierarchy getHierarchy() {
    if (hierarchy == null) {
      hierarchy = new Hierarchy(this);
    }
    return hierarchy;
  }

  public void setHierarchy(Hierarchy hierarchy) {
    this.hierarchy = hierarchy;
  }
}
