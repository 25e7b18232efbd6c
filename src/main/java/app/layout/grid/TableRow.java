/*
 * A row of a Table: its height, minimum height and insets, and its nested rows (a live list). An
 * inner row's top and bottom insets frame its children; its left inset is header space.
 */
package app.layout.grid;

import java.util.ArrayList;
import java.util.List;

import app.geom.Insets;

public class TableRow {
  private final List<TableRow> children = new ArrayList<>();
  private final Insets insets = new Insets();
  private double height;
  private double minimumHeight;

  public TableRow(double height) {
    this.height = height;
  }

  public List<TableRow> getChildren() {
    return children;
  }

  public int getChildCount() {
    return children.size();
  }

  public double getHeight() {
    return height;
  }

  public void setHeight(double height) {
    this.height = height;
  }

  public double getMinimumHeight() {
    return minimumHeight;
  }

  public void setMinimumHeight(double minimumHeight) {
    this.minimumHeight = minimumHeight;
  }

  public Insets getInsets() {
    return insets;
  }
}
