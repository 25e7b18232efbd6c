/*
 * Undoable command that activates a graph on execute and deactivates it on undo.
 */
package app.table;

import app.graph.Graph;

/**
 * Activates a graph on execution and deactivates it on undo.
 */
class RealizerAction extends Command {
  private Graph graph;

  RealizerAction(Graph graph) {
    this.graph = graph;
  }

  public void execute() {
    graph.activate();
  }

  public void undo() {
    graph.deactivate();
  }
}
