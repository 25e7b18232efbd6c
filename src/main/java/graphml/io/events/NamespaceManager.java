/*
 * Declares a namespace prefix on the element whose start tag is open.
 */
package graphml.io.events;

public interface NamespaceManager {
  public void declareNamespace(String prefix, String uri);
}
