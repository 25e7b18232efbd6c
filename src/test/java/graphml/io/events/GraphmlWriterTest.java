/*
 * The rules the GraphML writer rests on: a value that no ContextWriter handles fails the write,
 * and write listeners receive the events in order (a caller's dispatcher listener first, then
 * registered handlers by priority), with the data events inside each edge of a LayoutGraph; and a
 * box written by ShapeSerializer reads back, an absent attribute keeping the target's own value.
 */
package graphml.io.events;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import app.graph.Graph;
import app.layout.NodeVisual;
import b.c.a.HandlerPriority;
import b.i.LayoutGraph;
import graphml.io.serializers.SerializationModule;
import graphml.io.serializers.ShapeSerializer;

import java.io.StringReader;
import java.io.StringWriter;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;

class GraphmlWriterTest {
  @Test
  void unhandledValueFails() {
    Graph graph = new Graph();
    graph.createNode();
    GraphmlWriter writer = new GraphmlWriter();
    new SerializationModule().configure(writer);
    // Registered at CONTEXT priority, this handler asks the context, at each node start, for a
    // "text" property read as a String. No ContextWriter answers it, so the GraphMLIOException
    // raised there ends write.
    writer.addRegistrationListener(r -> r.addHandler(new WriteListenerAdapter() {
      public void onNodeStart(WriteEvent e) throws GraphMLIOException {
        e.getContext().readProperty(e.getContext(), "text", String.class);
      }
    }, HandlerPriority.CONTEXT));
    assertThrows(GraphMLIOException.class, () -> writer.write(graph, new StringWriter()));
  }

  @Test
  void listenersReceiveEventsInOrder() throws Exception {
    // A LayoutGraph is used because its edge carries a path and so yields data events; its nodes
    // yield none.
    Graph graph = new LayoutGraph();
    graph.createEdge(graph.createNode(), graph.createNode());
    List<String> log = new ArrayList<>();
    GraphmlWriter writer = new GraphmlWriter();
    // A is added straight to the dispatcher. C is registered at DISPATCHER priority before B at
    // CONTEXT, yet B is logged before C, so priority and not registration order decides.
    writer.getDispatcher().addListener(recorder("A", log));
    writer.addRegistrationListener(r -> {
      r.addHandler(recorder("C", log), HandlerPriority.DISPATCHER);
      r.addHandler(recorder("B", log), HandlerPriority.CONTEXT);
    });
    new SerializationModule().configure(writer);
    writer.write(graph, new StringWriter());

    List<String> expected = new ArrayList<>();
    // For each event, the expected log holds A, B and C in turn. Each event name is the listener
    // method's name without its "on" prefix.
    for (String e : new String[] {"DocumentStart", "GroupStart", "GraphStart", "NodeStart", "NodeEnd",
        "NodeStart", "NodeEnd", "EdgeStart", "DataStart", "DataEnd", "EdgeEnd", "GraphEnd", "GroupEnd",
        "DocumentEnd"})
      for (String tag : new String[] {"A", "B", "C"})
        expected.add(tag + e);
    assertEquals(expected, log);
  }

  @Test
  void geometryReadsBackWhatWasWritten() throws Exception {
    StringWriter out = new StringWriter();
    XmlWriter xml = new XmlWriter(out);
    xml.startDocument();
    // A box of x 12.5, y -3, width 40 and height 25 is written as the only element of the
    // document.
    ShapeSerializer.writeGeometry(xml, new NodeVisual(12.5, -3, 40, 25));
    xml.endDocument();
    Element geometry = DocumentBuilderFactory.newInstance().newDocumentBuilder()
        .parse(new InputSource(new StringReader(out.toString()))).getDocumentElement();
    NodeVisual back = new NodeVisual();
    ShapeSerializer.readGeometry(geometry, back);
    assertEquals(List.of(12.5, -3.0, 40.0, 25.0), box(back));

    // Dropping the y and height attributes makes readGeometry keep the target's own 7 and 9, while
    // x and width are still overwritten with 12.5 and 40.
    geometry.removeAttribute("y");
    geometry.removeAttribute("height");
    NodeVisual target = new NodeVisual(0, 7, 0, 9);
    ShapeSerializer.readGeometry(geometry, target);
    assertEquals(List.of(12.5, 7.0, 40.0, 9.0), box(target));
  }

  static List<Double> box(NodeVisual v) {
    return List.of(v.getX(), v.getY(), v.getWidth(), v.getHeight());
  }

  /**
   * The proxy logs each listener call as tag plus the method name minus "on", so onNodeStart from
   * A logs "ANodeStart". It answers equals by identity, which keeps equals out of the log.
   */
  static WriteListener recorder(String tag, List<String> log) {
    return (WriteListener) Proxy.newProxyInstance(WriteListener.class.getClassLoader(),
        new Class[] {WriteListener.class}, (p, m, a) -> {
          if (m.getName().equals("equals"))
            return p == a[0];
          log.add(tag + m.getName().substring(2));
          return null;
        });
  }
}
