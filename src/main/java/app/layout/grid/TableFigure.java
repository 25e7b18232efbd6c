/*
 * The visual of a table node: bounds around its Table. While auto-update is on (the default), the
 * figure is fitted to the table when made and whenever auto-update is switched on: the insets plus
 * the sum of the top-level columns (width) or rows (height). The insets are the table's own plus
 * the depth of the headers: the column tree's top and bottom, the row tree's left and right.
 * altFlow switches the alternate branches that GridLayouter tests; it stays false.
 */
package app.layout.grid;

import java.util.Collection;

import app.geom.Insets;
import app.layout.NodeVisual;

public class TableFigure extends NodeVisual {
  static boolean altFlow;
  /**
   * Measuring adapters: without bounds or extents they only read the rows' and columns' sizes,
   * insets and children.
   */
  private static final AxisAdapter ROWS = new RowAdapter(null, null);
  private static final AxisAdapter COLUMNS = new ColumnAdapter(null, null);

  private final Table table;
  private boolean autoUpdate = true;

  public TableFigure(Table table) {
    this.table = table;
    fit();
  }

  public Table getTable() {
    return table;
  }

  public boolean isAutoUpdate() {
    return autoUpdate;
  }

  public void setAutoUpdate(boolean autoUpdate) {
    this.autoUpdate = autoUpdate;
    if (autoUpdate) {
      fit();
    }
  }

  public double getTopInset() {
    return table.getInsets().top + depth(table.getColumns(), COLUMNS, true);
  }

  public double getBottomInset() {
    return table.getInsets().bottom + depth(table.getColumns(), COLUMNS, false);
  }

  public double getLeftInset() {
    return table.getInsets().left + depth(table.getRows(), ROWS, true);
  }

  public double getRightInset() {
    return table.getInsets().right + depth(table.getRows(), ROWS, false);
  }

  private void fit() {
    setSize(getLeftInset() + sum(table.getColumns(), COLUMNS) + getRightInset(),
        getTopInset() + sum(table.getRows(), ROWS) + getBottomInset());
  }

  /**
   * The deepest cross inset over the trees: an item's own plus its deepest child's.
   */
  private static double depth(Collection items, AxisAdapter adapter, boolean leading) {
    double depth = 0.0;
    for (Object item : items) {
      Insets insets = adapter.getInsets(item);
      double inset = leading ? adapter.getCrossLeading(insets) : adapter.getCrossTrailing(insets);
      depth = Math.max(depth, inset + depth(adapter.getChildren(item), adapter, leading));
    }
    return depth;
  }

  private static double sum(Collection items, AxisAdapter adapter) {
    double sum = 0.0;
    for (Object item : items) {
      sum += adapter.getSize(item);
    }
    return sum;
  }
}
