/*
 * The horizontal axis of a table: TableColumns, left and right along it, top and bottom across it.
 */
package app.layout.grid;

import java.awt.geom.Rectangle2D;
import java.util.List;

import app.geom.Insets;
import app.graph.Node;
import app.layout.GraphView;
import app.layout.NodeVisual;

/**
 * Along this axis the leading side is left and the trailing side right, while top and bottom lie
 * across it; every item passed in must be a TableColumn.
 */
class ColumnAdapter extends AxisAdapter {
  ColumnAdapter(Rectangle2D bounds, Extents extents) {
    super(bounds, extents);
  }

  List getChildren(Object item) {
    return ((TableColumn) item).getChildren();
  }

  Insets getInsets(Object item) {
    return ((TableColumn) item).getInsets();
  }

  double getSize(Object item) {
    return ((TableColumn) item).getWidth();
  }

  double getMinimumSize(Object item) {
    return ((TableColumn) item).getMinimumWidth();
  }

  double getLeading(Insets insets) {
    return insets.left;
  }

  double getTrailing(Insets insets) {
    return insets.right;
  }

  double getCrossLeading(Insets insets) {
    return insets.top;
  }

  double getCrossTrailing(Insets insets) {
    return insets.bottom;
  }

  /**
   * Offsets lie only along the axis, so top and bottom stay zero: createOffsets(5, 3) gives left 5
   * and right 3.
   */
  Insets createOffsets(double leading, double trailing) {
    return new Insets(0.0, leading, 0.0, trailing);
  }

  /**
   * Needs the bounds given at construction; TableFigure's measuring adapters have none and call
   * only the size, inset and child methods.
   */
  double getStart() {
    return bounds.getX();
  }

  double getEnd() {
    return bounds.getMaxX();
  }

  /**
   * The center x of the node's visual, e.g. x 10 and width 80 give 50; the node must have a
   * visual.
   */
  double getNodePosition(GraphView view, Node node) {
    NodeVisual visual = VisualLookup.find(view, node);
    return visual.getX() + visual.getWidth() / 2.0;
  }
}
