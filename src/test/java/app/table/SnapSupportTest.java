/*
 * Snap highlight: the winning entry's nodes and the context node are marked on the canvas, in
 * place of the previous highlight, and the painter's bounds are exactly the marked area.
 */
package app.table;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

import app.graph.Node;

class SnapSupportTest {
  @Test
  void highlightMarksNodesWithinBounds() {
    VisualGraph graph = new VisualGraph();
    Node a = graph.createNode(new NodeRealizer(10, 10, 30, 20));
    Node b = graph.createNode(new NodeRealizer(60, 40, 20, 20));
    Node context = graph.createNode(new NodeRealizer(120, 70, 40, 20));
    GraphCanvas canvas = new GraphCanvas(graph);
    canvas.setSize(200, 100);
    canvas.setCenter(100, 50);
    SnapSupport snap = new SnapSupport(canvas, Color.RED);
    snap.showWinner(new SnapEntry(), false, b);
    SnapEntry entry = new SnapEntry();
    entry.nodes.add(a);
    entry.nodes.add(b);
    snap.showWinner(entry, true, context);

    BufferedImage image = new BufferedImage(200, 100, BufferedImage.TYPE_INT_RGB);
    Graphics2D g = image.createGraphics();
    canvas.paint(g);
    g.dispose();
    Rectangle painted = null;
    for (int x = 0; x < 200; x++) {
      for (int y = 0; y < 100; y++) {
        if (image.getRGB(x, y) == Color.RED.getRGB()) {
          Rectangle pixel = new Rectangle(x, y, 1, 1);
          painted = painted == null ? pixel : painted.union(pixel);
        }
      }
    }
    // horizontal bands through the centers of a, b and the context node; b's earlier vertical
    // mark is gone
    assertEquals(new Rectangle(10, 19, 150, 62), painted);
    for (int[] p : new int[][] {{10, 19}, {39, 20}, {70, 50}, {159, 80}}) {
      assertEquals(Color.RED.getRGB(), image.getRGB(p[0], p[1]));
    }
    assertNotEquals(Color.RED.getRGB(), image.getRGB(70, 45));
    assertEquals(painted, new SelectionPainter(snap, entry, true, context).getBounds());
  }
}
