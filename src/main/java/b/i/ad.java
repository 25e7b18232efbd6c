/*
 * The path of an edge: a source point, a target point and the bends between them in order.
 */
package b.i;

import b.geom.Point;

public interface ad {
  public Point getSourcePoint();

  public Point getTargetPoint();

  public void setSourcePoint(Point point);

  public void setTargetPoint(Point point);

  /**
   * Appends a bend after the last one.
   */
  public void addPoint(double x, double y);

  public int pointCount();

  public Point getPoint(int index);
}
