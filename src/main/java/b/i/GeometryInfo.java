/*
 * A rectangle whose location and size ShapeSerializer reads and writes.
 */
package b.i;

public interface GeometryInfo {
  public double getX();

  public double getY();

  public double getWidth();

  public double getHeight();

  public void setLocation(double x, double y);

  public void setSize(double width, double height);
}
