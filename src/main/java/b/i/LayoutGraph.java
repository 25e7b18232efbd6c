/*
 * A graph whose edges each have a path of their own, made when it is first asked for.
 */
package b.i;

import java.util.HashMap;
import java.util.Map;

import app.graph.Graph;
import b.graph.GraphEdge;

public class LayoutGraph extends Graph {
  private final Map<GraphEdge, ad> paths = new HashMap<>();

  public ad getPath(GraphEdge edge) {
    return paths.computeIfAbsent(edge, e -> new DefaultPath());
  }
}
