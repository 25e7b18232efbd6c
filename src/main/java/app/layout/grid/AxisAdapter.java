/*
 * One axis of a table as GridLayouter walks it: the items (TableRows or TableColumns), their sizes
 * and insets along the axis (leading, trailing) and across it (cross leading, cross trailing), the
 * table bounds along the axis and a node's center on it. RowAdapter and ColumnAdapter implement it.
 */
package app.layout.grid;

import java.awt.geom.Rectangle2D;
import java.util.List;

import app.geom.Insets;
import app.graph.Node;
import app.layout.GraphView;

abstract class AxisAdapter {
  final Rectangle2D bounds;
  final Extents extents;

  AxisAdapter(Rectangle2D bounds, Extents extents) {
    this.bounds = bounds;
    this.extents = extents;
  }

  /**
   * The leaves measured into the extents, in order.
   */
  List getItems() {
    return extents.leaves;
  }

  /**
   * The ancestor insets recorded for a leaf.
   */
  Insets getExtraInsets(Object item) {
    return (Insets) extents.offsets.get(item);
  }

  int getChildCount(Object item) {
    return getChildren(item).size();
  }

  abstract List getChildren(Object item);

  abstract Insets getInsets(Object item);

  abstract double getSize(Object item);

  abstract double getMinimumSize(Object item);

  abstract double getLeading(Insets insets);

  abstract double getTrailing(Insets insets);

  abstract double getCrossLeading(Insets insets);

  abstract double getCrossTrailing(Insets insets);

  abstract Insets createOffsets(double leading, double trailing);

  abstract double getStart();

  abstract double getEnd();

  abstract double getNodePosition(GraphView view, Node node);
}
