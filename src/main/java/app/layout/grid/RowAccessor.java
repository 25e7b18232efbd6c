/*
 * The rows of a CellGrid as a GridAccessor.
 */
package app.layout.grid;

import app.partition.grid.CellGrid;
import app.partition.grid.GridRow;

/**
 * The leading side of a row is its top and the trailing side its bottom; every line passed in must
 * be a GridRow, or the cast throws ClassCastException.
 */
class RowAccessor extends GridAccessor {
  RowAccessor(CellGrid grid) {
    super(grid);
  }

  /**
   * The index counts the grid's rows, from zero up to size() - 1.
   */
  Object get(int index) {
    return grid.getRow(index);
  }

  int size() {
    return grid.getRows().size();
  }

  void setFixed(Object line, boolean fixed) {
    ((GridRow) line).setFixed(fixed);
  }

  double getMinimumSize(Object line) {
    return ((GridRow) line).getMinimumHeight();
  }

  void setMinimumSize(Object line, double size) {
    ((GridRow) line).setMinimumHeight(size);
  }

  /**
   * The leading inset of a row is its top inset.
   */
  double getLeadingInset(Object line) {
    return ((GridRow) line).getTopInset();
  }

  void setLeadingInset(Object line, double inset) {
    ((GridRow) line).setTopInset(inset);
  }

  /**
   * The trailing inset of a row is its bottom inset.
   */
  double getTrailingInset(Object line) {
    return ((GridRow) line).getBottomInset();
  }

  void setTrailingInset(Object line, double inset) {
    ((GridRow) line).setBottomInset(inset);
  }
}
