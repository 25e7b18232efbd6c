/*
 * Undoable command that activates a graph on execute and deactivates it on undo.
 */
package app.table;

import app.graph.Graph;

/**
 * Activates a graph on execution and deactivates it on undo.
 */
class RealizerAction extends Command {
  private Graph realizer;

  RealizerAction(Graph realizer) {
    this.realizer = realizer;
  }

  public void execute() {
    realizer.activate();
  }

  public void undo() {
    realizer.deactivate();
  }
}
