/*
 * Asks a ReadHandler to read one DOM node as a value of the given type; the handler that reads it
 * sets the result.
 */
package b.c.a.a;

import org.w3c.dom.Node;

public final class ReadEvent {
  private final Class type;
  private final Node node;
  private final ReadContext context;
  Object result;

  ReadEvent(Class type, Node node, ReadContext context) {
    this.type = type;
    this.node = node;
    this.context = context;
  }

  public Class getType() {
    return type;
  }

  public Node getNode() {
    return node;
  }

  public ReadContext getContext() {
    return context;
  }

  public void setResult(Object result) {
    this.result = result;
  }
}
