/*
 * Asks the ElementQueryListeners about one key element; a key that gets a handler is read.
 */
package b.c.a.a;

import org.w3c.dom.Element;

public final class ElementQuery {
  private final Element element;
  private Object handler;

  ElementQuery(Element element) {
    this.element = element;
  }

  public Element getElement() {
    return element;
  }

  public boolean hasHandler() {
    return handler != null;
  }

  public void setHandler(Object handler) {
    this.handler = handler;
  }
}
