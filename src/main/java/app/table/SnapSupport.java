/*
 * Shows which nodes a snap lines up with: showWinner puts a SelectionPainter for the winning entry
 * on the canvas in place of the previous one. Each node is marked by a band two units thick
 * through its center along the snap axis (horizontal or vertical), and its bounds are that band.
 */
package app.table;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

import app.graph.Node;

public class SnapSupport {
  private final GraphCanvas view;
  private final Color color;
  private SelectionPainter painter;

  public SnapSupport(GraphCanvas view, Color color) {
    this.view = view;
    this.color = color;
  }

  public GraphCanvas getView() {
    return view;
  }

  public Color getColor() {
    return color;
  }

  /**
   * Marks the nodes of the winning entry and the context node on the canvas.
   */
  public void showWinner(SnapEntry winner, boolean horizontal, Node contextNode) {
    if (painter != null) {
      view.removeDrawable(painter);
    }
    painter = new SelectionPainter(this, winner, horizontal, contextNode);
    view.addDrawable(painter);
    view.updateView();
  }

  static void paintNode(SnapSupport owner, Graphics2D g, VisualGraph graph, Node node,
      boolean horizontal) {
    g.fill(getNodeBounds(owner, graph, node, horizontal));
  }

  static Rectangle2D getNodeBounds(SnapSupport owner, VisualGraph graph, Node node,
      boolean horizontal) {
    NodeRealizer r = graph.getNodeRealizer(node);
    if (horizontal) {
      return new Rectangle2D.Double(r.getX(), r.getY() + r.getHeight() / 2 - 1, r.getWidth(), 2);
    }
    return new Rectangle2D.Double(r.getX() + r.getWidth() / 2 - 1, r.getY(), 2, r.getHeight());
  }
}
