/*
 * A grid of rows and columns for grid-aware layouts. GridLayouter publishes one under GRID_KEY and
 * each node's GridCell under CELL_KEY; getRows and getColumns are the live lists of grid lines.
 */
package app.partition.grid;

import app.graph.ItemList;

public class CellGrid {
  public static final Object GRID_KEY = "CellGrid.GRID_KEY";
  public static final Object CELL_KEY = "CellGrid.CELL_KEY";

  private final ItemList<GridRow> rows = new ItemList<>();
  private final ItemList<GridColumn> columns = new ItemList<>();

  public CellGrid(int rowCount, int columnCount) {
    for (int i = 0; i < rowCount; i++) {
      addRow();
    }
    for (int i = 0; i < columnCount; i++) {
      addColumn();
    }
  }

  public GridRow getRow(int index) {
    return rows.get(index);
  }

  public GridColumn getColumn(int index) {
    return columns.get(index);
  }

  public ItemList<GridRow> getRows() {
    return rows;
  }

  public ItemList<GridColumn> getColumns() {
    return columns;
  }

  public GridRow addRow() {
    GridRow row = new GridRow();
    rows.add(row);
    return row;
  }

  public GridColumn addColumn() {
    GridColumn column = new GridColumn();
    columns.add(column);
    return column;
  }

  public GridCell createCell(GridRow row, GridColumn column) {
    return new GridCell(row, column, row, column);
  }

  /**
   * The cell covering the rows and columns from the first to the last index, both included.
   */
  public GridCell createCellSpan(int firstRow, int firstColumn, int lastRow, int lastColumn) {
    return new GridCell(getRow(firstRow), getColumn(firstColumn), getRow(lastRow), getColumn(lastColumn));
  }
}
