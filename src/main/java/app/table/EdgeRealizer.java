/*
 * The visual of an edge in a VisualGraph.
 */
package app.table;

public class EdgeRealizer {
  public EdgeRealizer createCopy() {
    return new EdgeRealizer();
  }
}
