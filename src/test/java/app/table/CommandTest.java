/*
 * Tests of the undoable edits, each run through execute and undo, and of the node kind rules.
 */
package app.table;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import app.graph.Edge;
import app.graph.Graph;
import app.graph.Label;
import app.graph.Node;
import app.table.hierarchy.HierarchyController;

/**
 * JUnit creates a new instance for each test method, so every test starts from these fields
 * afresh: an empty graph with three nodes a, b and c, no edges, and a controller with no node
 * kinds set.
 */
class CommandTest {
  final VisualGraph graph = new VisualGraph();
  final HierarchyController controller = new HierarchyController(graph);
  final Node a = graph.createNode();
  final Node b = graph.createNode();
  final Node c = graph.createNode();

  @Test
  void commandsDoAndUndo() {
    Edge ab = graph.createEdge(a, b);
    graph.createEdge(b, c);
    // As the asserts show, execute flips the edge in place, so the same Edge object now has b as
    // its source, and undo gives it back to a.
    Command reverse = new EdgeRemovalAction(graph, ab);
    reverse.execute();
    assertSame(b, ab.source());
    reverse.undo();
    assertSame(a, ab.source());

    // Removing b also takes both edges that touch it, a-b and b-c, so the count goes from 2 to 0.
    // Undo puts back the node and both edges.
    Command remove = new NodeRemovalAction(graph, b);
    remove.execute();
    assertNull(b.getGraph());
    assertEquals(0, graph.edges().size());
    remove.undo();
    assertSame(graph, b.getGraph());
    assertEquals(2, graph.edges().size());

    // Execute sets the graph's active flag and undo clears it again.
    Command activate = new RealizerAction(graph);
    activate.execute();
    assertTrue(graph.isActive());
    activate.undo();
    assertFalse(graph.isActive());

    Graph inner = new Graph();
    controller.convertToFolderNode(a, inner);
    // The command records a's kind when it is built, here a folder with inner, not when it runs.
    // After a is made normal, execute restores the folder and its inner graph, and undo returns a
    // to the normal state it had just before execute.
    Command kind = new LabelPositionAction(a, controller);
    controller.convertToNormalNode(a);
    kind.execute();
    assertSame(inner, controller.getInnerGraph(a));
    assertFalse(controller.isGroupNode(a));
    kind.undo();
    assertFalse(controller.isFolderNode(a) || controller.isGroupNode(a));
    // The same command run again from the group kind restores the recorded folder. Undo now yields
    // group rather than normal, so undo returns to whatever kind held at the latest execute.
    controller.convertToGroupNode(a);
    kind.execute();
    assertSame(inner, controller.getInnerGraph(a));
    assertFalse(controller.isGroupNode(a));
    kind.undo();
    assertTrue(controller.isGroupNode(a));
    assertFalse(controller.isFolderNode(a));

    // Execute makes a the parent of the label's node c, and undo leaves c with no parent.
    Command swap = new SwapLabelAction(a, new Label(c), controller);
    swap.execute();
    assertSame(a, controller.getParentNode(c));
    swap.undo();
    assertNull(controller.getParentNode(c));
    assertSame(controller, graph.getHierarchy());
  }

  @Test
  void groupIsCheckedBeforeFolder() {
    controller.convertToFolderNode(a, new Graph());
    // a is now marked both folder and group, which is the case the constructor must settle.
    controller.setGroupNode(a, true);
    controller.convertToFolderNode(b, new Graph());
    LabelPositionAction both = new LabelPositionAction(a, controller);
    // With both flags set, group wins. Only a folder has its inner graph recorded, so innerGraph
    // stays null here.
    assertEquals(LabelPositionAction.KIND_GROUP, both.state);
    assertNull(both.innerGraph);
    assertEquals(LabelPositionAction.KIND_FOLDER, new LabelPositionAction(b, controller).state);
    assertEquals(LabelPositionAction.KIND_NORMAL, new LabelPositionAction(c, controller).state);
    // Re-applying the recorded group kind clears the folder flag, so a is left group only.
    both.execute();
    assertTrue(controller.isGroupNode(a));
    assertFalse(controller.isFolderNode(a));
  }
}
