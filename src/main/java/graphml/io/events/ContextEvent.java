/*
 * Carries one value to be written, its optional declared class and the shared GraphmlContext. A
 * mutable handled flag records whether a writer accepted the value.
 */
package graphml.io.events;

import java.util.EventObject;

/**
 * Simple event object that provides access to the current
 * context and element type.
 */
public final class ContextEvent extends EventObject {
  private final GraphmlContext context;
  private Object value;
  private Class valueClass;
  /**
   * Starts false; PathSerializer sets it to true after writing an ad value.
   */
  private boolean handled;

  public ContextEvent(Object source, GraphmlContext context, Object value) {
    // Leaves valueClass null, so getValueClass returns null for events built this way.
    this(source, context, value, null);
  }

  public ContextEvent(Object source, GraphmlContext context, Object value, Class valueClass) {
    super(source);
    this.context = context;
    this.value = value;
    this.valueClass = valueClass;
  }

  public Object getValue() {
    return this.value;
  }

  public Class getValueClass() {
    return this.valueClass;
  }

  public boolean isHandled() {
    return this.handled;
  }

  public void setHandled(boolean handled) {
    this.handled = handled;
  }

  public GraphmlContext getContext() {
    return this.context;
  }

  /**
   * Shortcut for the context's XmlWriter.
   */
  public XmlWriter getGraph() {
    return this.context.getGraph();
  }
}
