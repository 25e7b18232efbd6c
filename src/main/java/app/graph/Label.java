/*
 * A label that belongs to a node.
 */
package app.graph;

public class Label {
  private final Node owner;

  public Label(Node owner) {
    this.owner = owner;
  }

  public Node getOwner() {
    return owner;
  }
}
