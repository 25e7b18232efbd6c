/*
 * The visual of a node: its bounds, as x, y, width and height.
 */
package app.layout;

import b.i.GeometryInfo;

/**
 * Bounds as a corner (x, y) plus a size; the grid code takes x + width / 2 and y + height / 2 as
 * the center.
 */
public class NodeVisual implements GeometryInfo {
  protected double x;
  protected double y;
  protected double width;
  protected double height;

  /**
   * All four values start at zero.
   */
  public NodeVisual() {
  }

  public NodeVisual(double x, double y, double width, double height) {
    this.x = x;
    this.y = y;
    this.width = width;
    this.height = height;
  }

  public double getX() {
    return x;
  }

  public double getY() {
    return y;
  }

  public double getWidth() {
    return width;
  }

  public double getHeight() {
    return height;
  }

  /**
   * Moves the bounds and leaves the size unchanged.
   */
  public void setLocation(double x, double y) {
    this.x = x;
    this.y = y;
  }

  /**
   * Resizes and leaves the corner in place; TableFigure's fitting goes through this method.
   */
  public void setSize(double width, double height) {
    this.width = width;
    this.height = height;
  }
}
