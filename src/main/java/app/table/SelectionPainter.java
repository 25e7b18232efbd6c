/*
 * Paints and measures the highlight for a snap: every node of the winning entry plus the context
 * node. paint and getBounds walk the nodes in the same order and ask SnapSupport for each node's
 * drawing and bounds, with the same horizontalSnap orientation. Keeping both walks alike keeps the
 * repainted area matching what is drawn.
 */
package app.table;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;
import java.util.Iterator;

import app.geom.RectUtil;
import app.graph.Node;

class SelectionPainter implements Drawable {
  private final SnapEntry winningEntry;
  private final boolean horizontalSnap;
  private final Node contextNode;
  private final SnapSupport owner;

  SelectionPainter(SnapSupport owner, SnapEntry winningEntry, boolean horizontalSnap, Node contextNode) {
    this.owner = owner;
    this.winningEntry = winningEntry;
    this.horizontalSnap = horizontalSnap;
    this.contextNode = contextNode;
  }

  /**
   * Sets the owner's color once, then paints each node of the winning entry and finally the
   * context node. When NodeRealizer.flowFlag is true, it returns after the first entry node and
   * leaves out the context node.
   */
  public void paint(Graphics2D g) {
    boolean flag = NodeRealizer.flowFlag;
    VisualGraph graph = owner.getView().getGraph();
    g.setColor(owner.getColor());
    for (Iterator it = winningEntry.nodes.iterator(); it.hasNext();) {
      final Node cNode = (Node) it.next();
      SnapSupport.paintNode(owner, g, graph, cNode, horizontalSnap);
      if (flag) {
        return;
      }
    }
    SnapSupport.paintNode(owner, g, graph, contextNode, horizontalSnap);
  }

  /**
   * Builds the union of the same node bounds that paint draws, so a repaint of this area covers
   * the whole highlight.
   */
  public Rectangle getBounds() {
    boolean flag = NodeRealizer.flowFlag;
    VisualGraph graph = owner.getView().getGraph();
    // Negative width and height make this start rectangle empty in Rectangle2D terms, so it adds
    // no area of its own to the union.
    Rectangle2D bounds = new Rectangle2D.Double(0.0, 0.0, -1.0, -1.0);

    for (Iterator it = winningEntry.nodes.iterator(); it.hasNext();) {
      final Node cNode = (Node) it.next();
      // bounds is passed as both an input and the target, so the union grows in place with each
      // node.
      RectUtil.union(bounds, SnapSupport.getNodeBounds(owner, graph, cNode, horizontalSnap), bounds);
      // when the flag is set the context node is left out of the bounds
      if (flag) {
        return bounds.getBounds();
      }
    }

    // The context node's bounds are added last, matching the order in which paint draws it.
    RectUtil.union(bounds, SnapSupport.getNodeBounds(owner, graph, contextNode, horizontalSnap), bounds);

    return bounds.getBounds();
  }
}
