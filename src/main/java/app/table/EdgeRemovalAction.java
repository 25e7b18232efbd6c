/*
 * Undoable command that reverses an edge. Reversing twice restores it, so execute and undo make
 * the same call.
 */
package app.table;

import app.graph.Edge;
import app.graph.Graph;

class EdgeRemovalAction extends Command {
  Edge edge;
  Graph graph;

  EdgeRemovalAction(Graph graph, Edge edge) {
    super();
    this.edge = edge;
    this.graph = graph;
  }

  public void execute() {
    graph.reverseEdge(edge);
  }

  public void undo() {
    graph.reverseEdge(edge);
  }
}
