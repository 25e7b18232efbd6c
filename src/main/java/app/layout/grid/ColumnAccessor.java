/*
 * The columns of a CellGrid as a GridAccessor.
 */
package app.layout.grid;

import app.partition.grid.CellGrid;
import app.partition.grid.GridColumn;

/**
 * The leading side of a column is its left and the trailing side its right; every line passed in
 * must be a GridColumn, or the cast throws ClassCastException.
 */
class ColumnAccessor extends GridAccessor {
  ColumnAccessor(CellGrid grid) {
    super(grid);
  }

  /**
   * The index counts the grid's columns, from zero up to size() - 1.
   */
  Object get(int index) {
    return grid.getColumn(index);
  }

  int size() {
    return grid.getColumns().size();
  }

  void setFixed(Object line, boolean fixed) {
    ((GridColumn) line).setFixed(fixed);
  }

  double getMinimumSize(Object line) {
    return ((GridColumn) line).getMinimumWidth();
  }

  void setMinimumSize(Object line, double size) {
    ((GridColumn) line).setMinimumWidth(size);
  }

  /**
   * The leading inset of a column is its left inset.
   */
  double getLeadingInset(Object line) {
    return ((GridColumn) line).getLeftInset();
  }

  void setLeadingInset(Object line, double inset) {
    ((GridColumn) line).setLeftInset(inset);
  }

  /**
   * The trailing inset of a column is its right inset.
   */
  double getTrailingInset(Object line) {
    return ((GridColumn) line).getRightInset();
  }

  void setTrailingInset(Object line, double inset) {
    ((GridColumn) line).setRightInset(inset);
  }
}
