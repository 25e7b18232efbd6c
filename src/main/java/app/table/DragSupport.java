/*
 * Drags realizers from a palette onto a GraphCanvas. The realizer being dragged is kept here (the
 * transferable carries nothing); a drop on the canvas adds a node with a copy of it, centered at
 * the drop point in world coordinates. A DragEndListener clears it when the drag ends.
 */
package app.table;

import java.awt.Point;
import java.awt.datatransfer.StringSelection;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragSource;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetAdapter;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.geom.Point2D;

import javax.swing.JList;

import app.graph.Node;

public class DragSupport {
  private final GraphCanvas view;
  private NodeRealizer draggedRealizer;

  public DragSupport(GraphCanvas view) {
    this.view = view;
    new DropTarget(view, DnDConstants.ACTION_COPY, new DropTargetAdapter() {
      public void drop(DropTargetDropEvent e) {
        if (draggedRealizer == null) {
          e.rejectDrop();
          return;
        }
        e.acceptDrop(DnDConstants.ACTION_COPY);
        dropAt(e.getLocation());
        e.dropComplete(true);
      }
    });
  }

  /**
   * Lets the realizer selected in the palette be dragged onto the canvas.
   */
  public void addPalette(JList<NodeRealizer> palette) {
    DragSource.getDefaultDragSource().createDefaultDragGestureRecognizer(palette,
        DnDConstants.ACTION_COPY, e -> {
          NodeRealizer realizer = palette.getSelectedValue();
          if (realizer != null) {
            e.startDrag(null, new StringSelection(""), startDrag(realizer));
          }
        });
  }

  DragEndListener startDrag(NodeRealizer realizer) {
    draggedRealizer = realizer;
    return new DragEndListener(this, realizer);
  }

  Node dropAt(Point location) {
    Point2D p = view.toWorld(location);
    NodeRealizer copy = draggedRealizer.createCopy();
    copy.setLocation(p.getX() - copy.getWidth() / 2, p.getY() - copy.getHeight() / 2);
    Node node = view.getGraph().createNode(copy);
    view.getGraph().updateViews();
    return node;
  }

  static NodeRealizer getDraggedRealizer(DragSupport owner) {
    return owner.draggedRealizer;
  }

  static void setDraggedRealizer(DragSupport owner, NodeRealizer realizer) {
    owner.draggedRealizer = realizer;
  }
}
