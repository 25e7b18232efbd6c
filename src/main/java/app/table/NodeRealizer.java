/*
 * The visual of a node in a VisualGraph: its bounds. flowFlag switches the alternate branches that
 * other classes test; it stays false.
 */
package app.table;

import app.layout.NodeVisual;

public class NodeRealizer extends NodeVisual {
  static boolean flowFlag;
  /**
   * The graph this realizer was placed in, or null.
   */
  VisualGraph graph;

  public NodeRealizer() {
  }

  public NodeRealizer(double x, double y, double width, double height) {
    super(x, y, width, height);
  }

  /**
   * A new realizer with the same bounds, in no graph yet.
   */
  public NodeRealizer createCopy() {
    return new NodeRealizer(x, y, width, height);
  }
}
