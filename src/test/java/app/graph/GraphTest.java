/*
 * Tests the rule of reinsertNode that the other tests do not reach: an edge whose other end is
 * still removed stays out until that end comes back.
 */
package app.graph;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class GraphTest {
  @Test
  void reinsertBringsBackOnlyEdgesWhoseOtherEndIsIn() {
    Graph graph = new Graph();
    Node a = graph.createNode(), b = graph.createNode(), c = graph.createNode();
    Edge ab = graph.createEdge(a, b);
    Edge bc = graph.createEdge(b, c);
    graph.removeNode(a);
    graph.removeNode(b);
    assertTrue(graph.edges().isEmpty());

    graph.reinsertNode(b);
    assertEquals(java.util.List.of(bc), graph.edges());
    assertNull(ab.getGraph());
    graph.reinsertNode(a);
    assertEquals(2, graph.edges().size());
    assertSame(graph, ab.getGraph());
    assertEquals(3, graph.nodeCount());
  }
}
