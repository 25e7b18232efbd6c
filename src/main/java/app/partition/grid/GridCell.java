/*
 * A cell of a CellGrid: the block of rows and columns from its first to its last row and column.
 */
package app.partition.grid;

public class GridCell {
  private final GridRow firstRow;
  private final GridColumn firstColumn;
  private final GridRow lastRow;
  private final GridColumn lastColumn;

  GridCell(GridRow firstRow, GridColumn firstColumn, GridRow lastRow, GridColumn lastColumn) {
    this.firstRow = firstRow;
    this.firstColumn = firstColumn;
    this.lastRow = lastRow;
    this.lastColumn = lastColumn;
  }

  public GridRow getFirstRow() {
    return firstRow;
  }

  public GridColumn getFirstColumn() {
    return firstColumn;
  }

  public GridRow getLastRow() {
    return lastRow;
  }

  public GridColumn getLastColumn() {
    return lastColumn;
  }
}
