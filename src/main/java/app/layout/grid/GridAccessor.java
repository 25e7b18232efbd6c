/*
 * The lines of one axis of a CellGrid, seen alike: rows through RowAccessor (top and bottom
 * insets), columns through ColumnAccessor (left and right insets).
 */
package app.layout.grid;

import app.partition.grid.CellGrid;

abstract class GridAccessor {
  final CellGrid grid;

  GridAccessor(CellGrid grid) {
    this.grid = grid;
  }

  abstract Object get(int index);

  abstract int size();

  abstract void setFixed(Object line, boolean fixed);

  abstract double getMinimumSize(Object line);

  abstract void setMinimumSize(Object line, double size);

  abstract double getLeadingInset(Object line);

  abstract void setLeadingInset(Object line, double inset);

  abstract double getTrailingInset(Object line);

  abstract void setTrailingInset(Object line, double inset);
}
