/*
 * Undoable command that reverses an edge. Reversing twice restores it, so execute and undo make
 * the same call.
 */
package app.table;

import app.graph.Edge;
import app.graph.Graph;

class EdgeRemovalAction extends Command {
  Edge edge;
  Graph realizer;

  EdgeRemovalAction(Graph realizer, Edge edge) {
    super();
    this.edge = edge;
    this.realizer = realizer;
  }

  public void execute() {
    realizer.reverseEdge(edge);
  }

  public void undo() {
    realizer.reverseEdge(edge);
  }
}
