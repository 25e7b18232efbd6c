/*
 * An undoable edit: execute does it, undo takes it back.
 */
package app.table;

public abstract class Command {
  public abstract void execute();

  public abstract void undo();
}
