/*
 * Walks a fixed list of nodes: ok tells whether node() is valid, next moves on.
 */
package app.graph;

import java.util.List;

public class NodeCursor {
  private final List<Node> nodes;
  private int index;

  public NodeCursor(List<Node> nodes) {
    this.nodes = nodes;
  }

  public boolean ok() {
    return index < nodes.size();
  }

  public Node node() {
    return nodes.get(index);
  }

  public void next() {
    index++;
  }
}
