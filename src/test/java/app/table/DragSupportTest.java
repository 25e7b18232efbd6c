/*
 * Drag and drop: a drop on the canvas adds a node with a copy of the dragged realizer at the drop
 * point, and the end of that drag clears the dragged realizer.
 */
package app.table;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Point;
import java.awt.datatransfer.StringSelection;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragSource;
import java.awt.dnd.DragSourceContext;
import java.awt.dnd.DragSourceDropEvent;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.event.MouseEvent;
import java.util.List;

import javax.swing.JList;

import org.junit.jupiter.api.Test;

class DragSupportTest {
  private static final int COPY = DnDConstants.ACTION_COPY;

  @Test
  void dropAddsCopyAndDragEndClears() {
    VisualGraph graph = new VisualGraph();
    GraphCanvas canvas = new GraphCanvas(graph);
    canvas.setSize(200, 100);
    canvas.setCenter(100, 50);
    canvas.setZoom(2);
    NodeRealizer realizer = new NodeRealizer(0, 0, 20, 10);
    JList<NodeRealizer> palette = new JList<>(new NodeRealizer[] {realizer});
    DragSupport drag = new DragSupport(canvas);
    drag.addPalette(palette);
    DragEndListener end = drag.startDrag(realizer);

    DropTarget target = canvas.getDropTarget();
    target.drop(new DropTargetDropEvent(target.getDropTargetContext(), new Point(150, 70), COPY, COPY));
    assertEquals(1, graph.nodeCount());
    NodeRealizer copy = graph.getNodeRealizer(graph.nodes().node());
    assertNotSame(realizer, copy);
    // screen (150, 70) is world (125, 60), the copy's center
    assertArrayEquals(new double[] {115, 55, 20, 10},
        new double[] {copy.getX(), copy.getY(), copy.getWidth(), copy.getHeight()});

    DragGestureEvent gesture = new DragGestureEvent(DragSource.getDefaultDragSource()
        .createDefaultDragGestureRecognizer(palette, COPY, e -> { }), COPY, new Point(),
        List.of(new MouseEvent(palette, MouseEvent.MOUSE_PRESSED, 0, 0, 0, 0, 1, false)));
    DragSourceContext context =
        new DragSourceContext(gesture, null, null, null, new StringSelection(""), end);
    // the end of an older drag leaves the current realizer
    new DragEndListener(drag, new NodeRealizer()).dragDropEnd(new DragSourceDropEvent(context));
    assertSame(realizer, DragSupport.getDraggedRealizer(drag));
    context.dragDropEnd(new DragSourceDropEvent(context));
    assertNull(DragSupport.getDraggedRealizer(drag));

    target.drop(new DropTargetDropEvent(target.getDropTargetContext(), new Point(150, 70), COPY, COPY));
    assertEquals(1, graph.nodeCount());
  }
}
