/*
 * Makes new, empty graphs.
 */
package app.graph;

public interface GraphFactory {
  Graph newRealizer();
}
