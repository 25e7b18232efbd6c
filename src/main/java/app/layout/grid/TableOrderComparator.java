/*
 * Orders tables by their number of leaves on the shared axis (rows when horizontal, columns when
 * stacked), most first, so that a shorter table is placed after the lines below it have their
 * minimum sizes.
 */
package app.layout.grid;

import java.util.Comparator;
import java.util.Map;

class TableOrderComparator implements Comparator {
  private final GridLayouter layouter;
  private final boolean horizontal;

  TableOrderComparator(GridLayouter layouter, boolean horizontal) {
    this.layouter = layouter;
    this.horizontal = horizontal;
  }

  public int compare(Object a, Object b) {
    return Integer.compare(leafCount(b), leafCount(a));
  }

  private int leafCount(Object table) {
    Map extents = horizontal ? GridLayouter.getRowExtents(layouter) : GridLayouter.getColumnExtents(layouter);
    return ((Extents) extents.get(table)).leaves.size();
  }
}
