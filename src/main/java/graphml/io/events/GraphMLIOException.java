/*
 * Checked exception for a failed GraphML write, such as a value that no ContextWriter handles.
 */
package graphml.io.events;

public class GraphMLIOException extends Exception {
  public GraphMLIOException(String message) {
    super(message);
  }
}
