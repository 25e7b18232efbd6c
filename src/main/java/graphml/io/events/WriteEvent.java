/*
 * The event every WriteListener callback receives: it gives the shared context of the write.
 */
package graphml.io.events;

public final class WriteEvent {
  private final GraphmlContext context;

  WriteEvent(GraphmlContext context) {
    this.context = context;
  }

  public GraphmlContext getContext() {
    return context;
  }
}
