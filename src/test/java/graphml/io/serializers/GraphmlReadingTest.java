/*
 * Reading GraphML as a caller would: a SerializationModule configures a GraphmlReader for a
 * LayoutGraph; a written graph reads back equal, also through a caller's own serializer in another
 * namespace, nested graphs fill the grouping maps, and the reading rules hold (foreign elements
 * skipped, missing attributes 0, other keys ignored).
 */
package graphml.io.serializers;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import app.graph.Edge;
import app.graph.Node;
import app.graph.NodeCursor;
import app.graph.NodeMap;
import b.c.a.HandlerPriority;
import b.c.a.a.GraphmlReader;
import b.geom.Point;
import b.i.LayoutGraph;
import b.i.ad;
import b.i.keys.GroupingKeys;
import graphml.io.events.GraphmlWriter;

class GraphmlReadingTest {
  /**
   * Declares the GraphML namespace, binds prefix o to another namespace and declares key d0 for
   * edge data named "path". Tests append their graph and close the root element.
   */
  static final String HEAD = "<graphml xmlns='http://graphml.graphdrawing.org/xmlns' "
      + "xmlns:o='urn:other'><key id='d0' for='edge' attr.name='path'/>";
  /**
   * Makes the library namespace the default inside DefaultEdge, so its unprefixed Path and Point
   * children belong to that namespace too.
   */
  static final String LIB = "<DefaultEdge xmlns='http://www.graphtools.example/xml/graphml'>";

  /**
   * Returns the same graph it was given, so a test can register data providers on the graph before
   * reading into it.
   */
  static LayoutGraph read(LayoutGraph graph, String doc) throws Exception {
    GraphmlReader reader = new GraphmlReader(graph);
    new SerializationModule().configure(reader);
    reader.read(new StringReader(doc));
    return graph;
  }

  static List<Node> nodes(LayoutGraph graph) {
    List<Node> nodes = new ArrayList<>();
    // Node indices used by edge come from this cursor order, which in these tests is the order the
    // nodes were created or read.
    for (NodeCursor c = graph.nodes(); c.ok(); c.next()) {
      nodes.add(c.node());
    }
    return nodes;
  }

  /** Ends by node index, then source, target and bends. */
  static String edge(LayoutGraph graph, int i) {
    Edge e = graph.edges().get(i);
    ad p = graph.getPath(e);
    // Ends are written as positions in the node list, for example "0>1" for an edge from the first
    // node to the second.
    String s = nodes(graph).indexOf(e.source()) + ">" + nodes(graph).indexOf(e.target());
    // Points are listed source, target and then each bend, each as "x,y" with Java's double
    // formatting, such as "7.5,8.0".
    List<Point> points = new ArrayList<>(List.of(p.getSourcePoint(), p.getTargetPoint()));
    for (int j = 0; j < p.pointCount(); j++) {
      points.add(p.getPoint(j));
    }
    for (Point q : points) {
      s += " " + q.getX() + "," + q.getY();
    }
    return s;
  }

  @Test
  void writtenGraphReadsBackEqual() throws Exception {
    LayoutGraph source = new LayoutGraph();
    Node a = source.createNode(), b = source.createNode(), c = source.createNode();
    ad p = source.getPath(source.createEdge(a, b));
    p.setSourcePoint(new Point(1, 2));
    p.setTargetPoint(new Point(30, 40));
    p.addPoint(5, 6);
    p.addPoint(7.5, 8);
    // Only the target point is set, so the source point keeps the path's default. The assert
    // compares this edge with the source graph rather than with a literal.
    source.getPath(source.createEdge(c, b)).setTargetPoint(new Point(-3, 4));
    GraphmlWriter writer = new GraphmlWriter();
    new SerializationModule().configure(writer);
    StringWriter out = new StringWriter();
    writer.write(source, out);

    LayoutGraph back = read(new LayoutGraph(), out.toString());
    assertEquals(3, back.nodeCount());
    assertEquals(2, back.edges().size());
    assertEquals("0>1 1.0,2.0 30.0,40.0 5.0,6.0 7.5,8.0", edge(back, 0));
    // Both sides go through edge, so this edge must match the source graph's edge exactly,
    // including its defaults.
    assertEquals(edge(source, 1), edge(back, 1));
  }

  @Test
  void serializerInItsOwnNamespaceReadsBackWhatItWrote() throws Exception {
    // The serializer is renamed to its own element, namespace and prefix. It is added to the
    // writer at CONTEXT priority and to the reader before configure, so both sides use it.
    PathSerializer own = new PathSerializer() {
      public String getElementName() { return "OwnEdge"; }
      public String getNamespaceUri() { return "urn:own"; }
      public String getNamespacePrefix() { return "own"; }
    };
    LayoutGraph source = new LayoutGraph();
    ad p = source.getPath(source.createEdge(source.createNode(), source.createNode()));
    p.setTargetPoint(new Point(30, 40));
    p.addPoint(5, 6);
    GraphmlWriter writer = new GraphmlWriter();
    writer.addRegistrationListener(registry -> registry.addHandler(own, HandlerPriority.CONTEXT));
    new SerializationModule().configure(writer);
    StringWriter out = new StringWriter();
    writer.write(source, out);

    LayoutGraph back = new LayoutGraph();
    GraphmlReader reader = new GraphmlReader(back);
    reader.addReadHandler(own);
    new SerializationModule().configure(reader);
    reader.read(new StringReader(out.toString()));
    // The source point was never set, so it reads back as 0.0,0.0. The written XML is the failure
    // message.
    assertEquals("0>1 0.0,0.0 30.0,40.0 5.0,6.0", edge(back, 0), out.toString());
  }

  @Test
  void nestedGraphsFillGroupingMaps() throws Exception {
    LayoutGraph graph = new LayoutGraph();
    // Maps registered under the grouping keys before reading are filled in by the reader.
    NodeMap ids = graph.createNodeMap(), refs = graph.createNodeMap(), groups = graph.createNodeMap();
    graph.addDataProvider(GroupingKeys.NODE_ID_KEY, ids);
    graph.addDataProvider(GroupingKeys.NODE_REFERENCE_KEY, refs);
    graph.addDataProvider(GroupingKeys.GROUP_KEY, groups);
    // Document order is n0, g, a, h, b, giving indices 0 to 4. Graph g: nests in node g and graph
    // h: nests in node h, and the top-level edge runs from the innermost b to n0, giving "4>0".
    read(graph, HEAD + "<graph id='G'><node id='n0'/><node id='g'><graph id='g:'><node id='a'/>"
        + "<node id='h'><graph id='h:'><node id='b'/></graph></node></graph></node>"
        + "<edge id='e0' source='b' target='n0'/></graph></graphml>");

    List<Node> n = nodes(graph);
    assertEquals(5, n.size());
    assertEquals("4>0", edge(graph, 0).split(" ")[0]);
    // a and h belong to g at index 1, and b belongs to h at index 3. Only g and h get a group
    // flag; the others stay null rather than false.
    Object[] groupOf = {null, null, n.get(1), n.get(1), n.get(3)};
    Object[] isGroup = {null, true, null, true, null};
    for (int i = 0; i < 5; i++) {
      // Each node's id entry is the node itself.
      assertEquals(n.get(i), ids.get(n.get(i)));
      assertEquals(groupOf[i], refs.get(n.get(i)), "reference of node " + i);
      assertEquals(isGroup[i], groups.get(n.get(i)), "group flag of node " + i);
    }
  }

  @Test
  void foreignElementsMissingAttributesAndOtherKeys() throws Exception {
    // The o:node element is skipped, leaving 2 nodes. In e0, the o:Path is skipped, and the
    // library Path lacking sy and ty and the Point lacking y read those as 0, giving "5.0,0.0
    // 0.0,0.0 3.0,0.0". e1's data uses key d1, which is named "other", so its path is ignored and
    // stays at the defaults.
    LayoutGraph graph = read(new LayoutGraph(), HEAD
        + "<key id='d1' for='edge' attr.name='other'/><graph id='G'><node id='n0'/>"
        + "<o:node id='x'/><node id='n1'/>"
        + "<edge id='e0' source='n0' target='n1'><data key='d0'>" + LIB
        + "<o:Path sx='9' sy='9'><o:Point x='9' y='9'/></o:Path>"
        + "<Path sx='5'><Point x='3'/></Path></DefaultEdge></data></edge>"
        + "<edge id='e1' source='n1' target='n0'><data key='d1'>" + LIB
        + "<Path sx='7' sy='7'><Point x='7' y='7'/></Path></DefaultEdge></data></edge>"
        + "</graph></graphml>");
    assertEquals(2, graph.nodeCount());
    assertEquals("0>1 5.0,0.0 0.0,0.0 3.0,0.0", edge(graph, 0));
    assertEquals("1>0 0.0,0.0 0.0,0.0", edge(graph, 1));
  }
}
