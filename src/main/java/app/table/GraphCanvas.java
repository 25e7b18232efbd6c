/*
 * A component that shows a VisualGraph: each node as its realizer's rectangle, then the Drawables
 * added to it, in world coordinates. A world point p shows at (p - center) * zoom + half the size.
 */
package app.table;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;

import app.graph.NodeCursor;

public class GraphCanvas extends JComponent {
  private final VisualGraph graph;
  private final List<Drawable> drawables = new ArrayList<>();
  private double centerX;
  private double centerY;
  private double zoom = 1.0;

  public GraphCanvas(VisualGraph graph) {
    this.graph = graph;
    graph.addView(this);
  }

  public VisualGraph getGraph() {
    return graph;
  }

  public Point2D getCenter() {
    return new Point2D.Double(centerX, centerY);
  }

  public void setCenter(double x, double y) {
    centerX = x;
    centerY = y;
  }

  public double getZoom() {
    return zoom;
  }

  public void setZoom(double zoom) {
    this.zoom = zoom;
  }

  public void updateView() {
    repaint();
  }

  public void addDrawable(Drawable drawable) {
    drawables.add(drawable);
  }

  public void removeDrawable(Drawable drawable) {
    drawables.remove(drawable);
  }

  /**
   * The world point shown at the given point of this component.
   */
  public Point2D toWorld(Point p) {
    return new Point2D.Double((p.x - getWidth() / 2.0) / zoom + centerX,
        (p.y - getHeight() / 2.0) / zoom + centerY);
  }

  protected void paintComponent(Graphics g) {
    Graphics2D g2 = (Graphics2D) g.create();
    g2.translate(getWidth() / 2.0, getHeight() / 2.0);
    g2.scale(zoom, zoom);
    g2.translate(-centerX, -centerY);
    g2.setColor(getForeground());
    for (NodeCursor cursor = graph.nodes(); cursor.ok(); cursor.next()) {
      NodeRealizer r = graph.getNodeRealizer(cursor.node());
      g2.draw(new Rectangle2D.Double(r.getX(), r.getY(), r.getWidth(), r.getHeight()));
    }
    for (Drawable drawable : drawables) {
      drawable.paint(g2);
    }
    g2.dispose();
  }
}
