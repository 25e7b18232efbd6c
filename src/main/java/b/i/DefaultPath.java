/*
 * A path held in memory; source and target start at the origin, with no bends.
 */
package b.i;

import java.util.ArrayList;
import java.util.List;

import b.geom.Point;

/**
 * Keeps an edge path in memory: the setters replace the source and target, which start at the
 * origin, and addPoint appends a bend, so getPoint(0) is the first bend added and any index
 * outside 0 to pointCount() - 1 throws.
 */
public class DefaultPath implements ad {
  private Point source = new Point(0.0, 0.0);
  private Point target = new Point(0.0, 0.0);
  private final List<Point> bends = new ArrayList<>();

  public Point getSourcePoint() {
    return source;
  }

  public Point getTargetPoint() {
    return target;
  }

  public void setSourcePoint(Point point) {
    this.source = point;
  }

  public void setTargetPoint(Point point) {
    this.target = point;
  }

  public void addPoint(double x, double y) {
    bends.add(new Point(x, y));
  }

  public int pointCount() {
    return bends.size();
  }

  public Point getPoint(int index) {
    return bends.get(index);
  }
}
