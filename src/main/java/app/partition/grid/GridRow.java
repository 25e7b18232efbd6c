/*
 * A row of a CellGrid: the constraints a grid-aware layout must keep (minimum height, fixed flag,
 * top and bottom inset) and the height and position it computes. getHeight is the computed height.
 */
package app.partition.grid;

public class GridRow {
  private double minimumHeight;
  private boolean fixed;
  private double topInset;
  private double bottomInset;
  private double computedHeight;
  private double computedPosition;

  GridRow() {
  }

  public double getMinimumHeight() {
    return minimumHeight;
  }

  public void setMinimumHeight(double minimumHeight) {
    this.minimumHeight = minimumHeight;
  }

  public boolean isFixed() {
    return fixed;
  }

  public void setFixed(boolean fixed) {
    this.fixed = fixed;
  }

  public double getTopInset() {
    return topInset;
  }

  public void setTopInset(double topInset) {
    this.topInset = topInset;
  }

  public double getBottomInset() {
    return bottomInset;
  }

  public void setBottomInset(double bottomInset) {
    this.bottomInset = bottomInset;
  }

  public double getHeight() {
    return computedHeight;
  }

  public double getComputedHeight() {
    return computedHeight;
  }

  public void setComputedHeight(double computedHeight) {
    this.computedHeight = computedHeight;
  }

  public double getComputedPosition() {
    return computedPosition;
  }

  public void setComputedPosition(double computedPosition) {
    this.computedPosition = computedPosition;
  }
}
