/*
 * A column of a Table: its width, minimum width and insets, and its nested columns (a live
 * list). An inner column's left and right insets frame its children; its top inset is header space.
 */
package app.layout.grid;

import java.util.ArrayList;
import java.util.List;

import app.geom.Insets;

public class TableColumn {
  private final List<TableColumn> children = new ArrayList<>();
  private final Insets insets = new Insets();
  private double width;
  private double minimumWidth;

  public TableColumn(double width) {
    this.width = width;
  }

  public List<TableColumn> getChildren() {
    return children;
  }

  public int getChildCount() {
    return children.size();
  }

  public double getWidth() {
    return width;
  }

  public void setWidth(double width) {
    this.width = width;
  }

  public double getMinimumWidth() {
    return minimumWidth;
  }

  public void setMinimumWidth(double minimumWidth) {
    this.minimumWidth = minimumWidth;
  }

  public Insets getInsets() {
    return insets;
  }
}
