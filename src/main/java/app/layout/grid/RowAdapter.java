/*
 * The vertical axis of a table: TableRows, top and bottom along it, left and right across it.
 */
package app.layout.grid;

import java.awt.geom.Rectangle2D;
import java.util.List;

import app.geom.Insets;
import app.graph.Node;
import app.layout.GraphView;
import app.layout.NodeVisual;

/**
 * Along this axis the leading side is top and the trailing side bottom, while left and right lie
 * across it; every item passed in must be a TableRow.
 */
class RowAdapter extends AxisAdapter {
  RowAdapter(Rectangle2D bounds, Extents extents) {
    super(bounds, extents);
  }

  List getChildren(Object item) {
    return ((TableRow) item).getChildren();
  }

  Insets getInsets(Object item) {
    return ((TableRow) item).getInsets();
  }

  double getSize(Object item) {
    return ((TableRow) item).getHeight();
  }

  double getMinimumSize(Object item) {
    return ((TableRow) item).getMinimumHeight();
  }

  double getLeading(Insets insets) {
    return insets.top;
  }

  double getTrailing(Insets insets) {
    return insets.bottom;
  }

  double getCrossLeading(Insets insets) {
    return insets.left;
  }

  double getCrossTrailing(Insets insets) {
    return insets.right;
  }

  /**
   * Offsets lie only along the axis, so left and right stay zero: createOffsets(5, 3) gives top 5
   * and bottom 3.
   */
  Insets createOffsets(double leading, double trailing) {
    return new Insets(leading, 0.0, trailing, 0.0);
  }

  /**
   * Needs the bounds given at construction; TableFigure's measuring adapters have none and call
   * only the size, inset and child methods.
   */
  double getStart() {
    return bounds.getY();
  }

  double getEnd() {
    return bounds.getMaxY();
  }

  /**
   * The center y of the node's visual, e.g. y 10 and height 40 give 30; the node must have a
   * visual.
   */
  double getNodePosition(GraphView view, Node node) {
    NodeVisual visual = VisualLookup.find(view, node);
    return visual.getY() + visual.getHeight() / 2.0;
  }
}
