/*
 * Orders tables by the x (horizontal) or y of their table node's visual.
 */
package app.layout.grid;

import java.util.Comparator;

import app.layout.GraphView;
import app.layout.NodeVisual;

/**
 * Unlike the node comparators, this one orders by the visual's left edge or top edge and not by
 * its center.
 */
class TableComparator implements Comparator {
  private final boolean horizontal;
  private final TableSet model;
  private final GraphView view;

  TableComparator(boolean horizontal, TableSet model, GraphView view) {
    this.horizontal = horizontal;
    this.model = model;
    this.view = view;
  }

  /**
   * Tables whose nodes sit at x 0 and x 200 sort in that order; equal positions compare as 0.
   */
  public int compare(Object a, Object b) {
    return Double.compare(position((Table) a), position((Table) b));
  }

  /**
   * Each table compared must have a node in the model, and that node must have a visual.
   */
  private double position(Table table) {
    NodeVisual visual = VisualLookup.find(view, model.getNode(table));
    return horizontal ? visual.getX() : visual.getY();
  }
}
