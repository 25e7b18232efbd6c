/*
 * Finds the visual of a node in a view.
 */
package app.layout.grid;

import app.graph.Node;
import app.layout.GraphView;
import app.layout.NodeVisual;

final class VisualLookup {
  private VisualLookup() {
  }

  static NodeVisual find(GraphView view, Node node) {
    return view.getVisual(node);
  }
}
