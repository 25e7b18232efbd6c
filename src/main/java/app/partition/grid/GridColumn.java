/*
 * A column of a CellGrid: the constraints a grid-aware layout must keep (minimum width, fixed flag,
 * left and right inset) and the width and position it computes. getWidth is the computed width.
 */
package app.partition.grid;

public class GridColumn {
  private double minimumWidth;
  private boolean fixed;
  private double leftInset;
  private double rightInset;
  private double computedWidth;
  private double computedPosition;

  GridColumn() {
  }

  public double getMinimumWidth() {
    return minimumWidth;
  }

  public void setMinimumWidth(double minimumWidth) {
    this.minimumWidth = minimumWidth;
  }

  public boolean isFixed() {
    return fixed;
  }

  public void setFixed(boolean fixed) {
    this.fixed = fixed;
  }

  public double getLeftInset() {
    return leftInset;
  }

  public void setLeftInset(double leftInset) {
    this.leftInset = leftInset;
  }

  public double getRightInset() {
    return rightInset;
  }

  public void setRightInset(double rightInset) {
    this.rightInset = rightInset;
  }

  public double getWidth() {
    return computedWidth;
  }

  public double getComputedWidth() {
    return computedWidth;
  }

  public void setComputedWidth(double computedWidth) {
    this.computedWidth = computedWidth;
  }

  public double getComputedPosition() {
    return computedPosition;
  }

  public void setComputedPosition(double computedPosition) {
    this.computedPosition = computedPosition;
  }
}
