/*
 * Mutable insets of a rectangle: top, left, bottom and right.
 */
package app.geom;

public class Insets {
  public double top;
  public double left;
  public double bottom;
  public double right;

  public Insets() {
  }

  public Insets(double top, double left, double bottom, double right) {
    this.top = top;
    this.left = left;
    this.bottom = bottom;
    this.right = right;
  }
}
