/*
 * Writes a LayoutGraph of three nodes and two edges (one with two bends) through a writer that a
 * SerializationModule configured, and reads the output back as XML.
 */
package graphml.io;

import static org.junit.jupiter.api.Assertions.assertEquals;

import app.graph.Edge;
import app.graph.Node;
import b.geom.Point;
import b.i.LayoutGraph;
import b.i.ad;
import graphml.io.events.GraphmlWriter;
import graphml.io.serializers.SerializationModule;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;

class GraphmlWriteTest {
  /**
   * The namespace of the library elements DefaultEdge, Path and Point. The ToplevelNamespaces
   * property binds it to the prefix y on the root element.
   */
  static final String NS = "http://www.graphtools.example/xml/graphml";
  static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";

  @Test
  void writesNodesEdgesAndPaths() throws Exception {
    LayoutGraph graph = new LayoutGraph();
    Node a = graph.createNode(), b = graph.createNode(), c = graph.createNode();
    Edge e0 = graph.createEdge(a, b);
    // The first edge's path gets explicit end points and two bends, (3,4) then (5,6).
    ad p = graph.getPath(e0);
    p.setSourcePoint(new Point(1, 2));
    p.setTargetPoint(new Point(9, 8));
    p.addPoint(3, 4);
    p.addPoint(5, 6);
    // The second edge sets only a target point and has no bends, so the document holds just the
    // first edge's two Point elements.
    graph.getPath(graph.createEdge(b, c)).setTargetPoint(new Point(7, 7));

    GraphmlWriter writer = new GraphmlWriter();
    new SerializationModule().configure(writer);
    writer.setProperty("ToplevelNamespaces", Map.of("y", NS));
    // A schema location is registered, but the first write leaves schemaLocation empty. Only the
    // WriteSchemaLocations flag set later makes it appear.
    writer.setProperty("SchemaLocations", Map.of(GraphmlWriter.GRAPHML_NS, "graphml.xsd"));

    Document doc = write(graph, writer);
    Element root = doc.getDocumentElement();
    assertEquals("graphml", root.getLocalName());
    assertEquals(GraphmlWriter.GRAPHML_NS, root.getNamespaceURI());
    assertEquals("", root.getAttributeNS(XSI, "schemaLocation"));
    assertEquals(NS, root.getAttribute("xmlns:y"));
    // Both edges share a single key declaration, and the second write does not add another one.
    assertEquals(1, count(doc, GraphmlWriter.GRAPHML_NS, "key"));
    assertEquals(3, count(doc, GraphmlWriter.GRAPHML_NS, "node"));
    assertEquals(2, count(doc, GraphmlWriter.GRAPHML_NS, "edge"));
    assertEquals(2, count(doc, NS, "DefaultEdge"));
    Element path = (Element) doc.getElementsByTagNameNS(NS, "Path").item(0);
    // Coordinates are written as doubles, so the point (1, 2) appears as "1.0" and "2.0".
    assertEquals("1.0 2.0 9.0 8.0", path.getAttribute("sx") + " " + path.getAttribute("sy") + " "
        + path.getAttribute("tx") + " " + path.getAttribute("ty"));
    // Bends are written in path order, so item(1) is the second bend, (5,6).
    Element bend = (Element) path.getElementsByTagNameNS(NS, "Point").item(1);
    assertEquals("5.0 6.0", bend.getAttribute("x") + " " + bend.getAttribute("y"));
    assertEquals(2, count(doc, NS, "Point"));
    assertEquals("7.0", ((Element) doc.getElementsByTagNameNS(NS, "Path").item(1)).getAttribute("tx"));

    // Setting the property by name alone turns the flag on. The next write then emits the
    // namespace and file as one space-separated pair.
    writer.setProperty("WriteSchemaLocations");
    doc = write(graph, writer);
    assertEquals(GraphmlWriter.GRAPHML_NS + " graphml.xsd", doc.getDocumentElement().getAttributeNS(XSI, "schemaLocation"));
    assertEquals(1, count(doc, GraphmlWriter.GRAPHML_NS, "key"));
  }

  /**
   * The output is parsed with a namespace-aware builder. Without that, getLocalName,
   * getNamespaceURI and getElementsByTagNameNS would not match by namespace, and the asserts could
   * not tell the GraphML elements from the library ones.
   */
  static Document write(LayoutGraph graph, GraphmlWriter writer) throws Exception {
    StringWriter out = new StringWriter();
    writer.write(graph, out);
    DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
    f.setNamespaceAware(true);
    return f.newDocumentBuilder().parse(new InputSource(new StringReader(out.toString())));
  }

  static int count(Document doc, String ns, String name) {
    return doc.getElementsByTagNameNS(ns, name).getLength();
  }
}
