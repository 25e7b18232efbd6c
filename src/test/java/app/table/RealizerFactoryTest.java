/*
 * Tests of copying graphs and their elements with RealizerFactory.
 */
package app.table;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import app.graph.Edge;
import app.graph.Graph;
import app.graph.Node;

class RealizerFactoryTest {
  final RealizerFactory factory = new RealizerFactory();

  @Test
  void copiesCarryCopiedRealizers() {
    VisualGraph source = new VisualGraph();
    ConfigurableNodeRealizer realizer = new ConfigurableNodeRealizer();
    realizer.setSize(30, 20);
    Node a = source.createNode(realizer);
    Node b = source.createNode(new NodeRealizer(5, 6, 7, 8));
    Edge edge = source.createEdge(a, b);

    // Copying a VisualGraph yields a new VisualGraph with the same node and edge counts. Its
    // realizers are new objects that keep their values, such as the width of 30.
    VisualGraph copy = (VisualGraph) factory.copyRealizer(source);
    assertEquals(2, copy.nodeCount());
    assertEquals(1, copy.edges().size());
    Node first = copy.nodes().node();
    assertNotSame(realizer, copy.getNodeRealizer(first));
    assertEquals(30, copy.getNodeRealizer(first).getWidth());
    // An argument that is not a graph still yields a VisualGraph, with no nodes.
    assertEquals(0, ((VisualGraph) factory.copyRealizer("other")).nodeCount());

    VisualGraph target = (VisualGraph) factory.newRealizer();
    assertEquals(0, target.nodeCount());
    // realizeNode and realizeNodeFrom each add a node to target carrying a copy of the source
    // node's realizer. For the configurable realizer, the copy shares the same configuration
    // object.
    Node a2 = factory.realizeNode(target, a);
    Node b2 = factory.realizeNodeFrom(target, b);
    // Both edge methods connect the given target nodes. Each new edge gets its own copy of the
    // source edge's realizer, not the source's instance.
    Edge e1 = factory.realizeEdge(target, a2, b2, edge);
    Edge e2 = factory.realizeEdgeFrom(target, a2, b2, edge);
    ConfigurableNodeRealizer r2 = (ConfigurableNodeRealizer) target.getNodeRealizer(a2);
    assertNotSame(realizer, r2);
    assertSame(realizer.configuration, r2.configuration);
    assertEquals(5, target.getNodeRealizer(b2).getX());
    assertNotSame(source.getNodeRealizer(b), target.getNodeRealizer(b2));
    for (Edge e : new Edge[] {e1, e2}) {
      assertSame(a2, e.source());
      assertNotNull(target.getEdgeRealizer(e));
      assertNotSame(source.getEdgeRealizer(edge), target.getEdgeRealizer(e));
    }
  }

  @Test
  void nonVisualSourceGetsPlainElements() {
    // With plain Graphs and no realizers, the methods still create nodes and edges in target.
    Graph source = new Graph();
    Node a = source.createNode();
    Edge edge = source.createEdge(a, a);
    Graph target = new Graph();
    Node a2 = factory.realizeNodeFrom(target, a);
    // Even an argument that is not a Node adds a node, which is why target ends with 2 nodes.
    Node b2 = factory.realizeNode(target, "not a node");
    Edge e1 = factory.realizeEdgeFrom(target, a2, b2, edge);
    Edge e2 = factory.realizeEdge(target, b2, a2, edge);
    assertSame(target, a2.getGraph());
    assertEquals(2, target.nodeCount());
    assertSame(b2, e1.target());
    assertSame(b2, e2.source());
    assertEquals(2, target.edges().size());
  }
}
