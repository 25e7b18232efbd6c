/*
 * A table: its top-level rows and columns (live lists, each row or column may hold nested ones) and
 * its own insets around them.
 */
package app.layout.grid;

import java.util.ArrayList;
import java.util.List;

import app.geom.Insets;

public class Table {
  private final List<TableRow> rows = new ArrayList<>();
  private final List<TableColumn> columns = new ArrayList<>();
  private final Insets insets = new Insets();

  public List<TableRow> getRows() {
    return rows;
  }

  public List<TableColumn> getColumns() {
    return columns;
  }

  public Insets getInsets() {
    return insets;
  }
}
