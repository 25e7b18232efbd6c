/*
 * Orders nodes by the center x of their visuals.
 */
package app.layout.grid;

import java.util.Comparator;

import app.graph.Node;
import app.layout.GraphView;
import app.layout.NodeVisual;

/**
 * Nodes with equal centers compare as 0, so a stable sort keeps their earlier order.
 */
class NodeXComparator implements Comparator {
  private final GraphView view;

  NodeXComparator(GridLayouter layouter, GraphView view) {
    this.view = view;
  }

  public int compare(Object a, Object b) {
    return Double.compare(center((Node) a), center((Node) b));
  }

  /**
   * Center x is x + width / 2, e.g. x 0 and width 80 give 40; the node must have a visual.
   */
  private double center(Node node) {
    NodeVisual visual = GridLayouter.findVisual(view, node);
    return visual.getX() + visual.getWidth() / 2.0;
  }
}
