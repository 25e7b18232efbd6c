/*
 * Orders nodes by the center y of their visuals.
 */
package app.layout.grid;

import java.util.Comparator;

import app.graph.Node;
import app.layout.GraphView;
import app.layout.NodeVisual;

/**
 * Nodes with equal centers compare as 0, so a stable sort keeps their earlier order.
 */
class NodeYComparator implements Comparator {
  private final GraphView view;

  NodeYComparator(GridLayouter layouter, GraphView view) {
    this.view = view;
  }

  public int compare(Object a, Object b) {
    return Double.compare(center((Node) a), center((Node) b));
  }

  /**
   * Center y is y + height / 2, e.g. y 20 and height 60 give 50; the node must have a visual.
   */
  private double center(Node node) {
    NodeVisual visual = GridLayouter.findVisual(view, node);
    return visual.getY() + visual.getHeight() / 2.0;
  }
}
