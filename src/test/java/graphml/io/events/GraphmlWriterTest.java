/*
 * The rules the GraphML writer rests on: a value that no ContextWriter handles fails the write,
 * and write listeners receive the events in order (a caller's dispatcher listener first, then
 * registered handlers by priority), with the data events inside each edge of a LayoutGraph.
 */
package graphml.io.events;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import app.graph.Graph;
import b.c.a.HandlerPriority;
import b.i.LayoutGraph;
import graphml.io.serializers.SerializationModule;

import java.io.StringWriter;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class GraphmlWriterTest {
  @Test
  void unhandledValueFails() {
    Graph graph = new Graph();
    graph.createNode();
    GraphmlWriter writer = new GraphmlWriter();
    new SerializationModule().configure(writer);
    writer.addRegistrationListener(r -> r.addHandler(new WriteListenerAdapter() {
      public void onNodeStart(WriteEvent e) throws GraphMLIOException {
        e.getContext().readProperty(e.getContext(), "text", String.class);
      }
    }, HandlerPriority.CONTEXT));
    assertThrows(GraphMLIOException.class, () -> writer.write(graph, new StringWriter()));
  }

  @Test
  void listenersReceiveEventsInOrder() throws Exception {
    Graph graph = new LayoutGraph();
    graph.createEdge(graph.createNode(), graph.createNode());
    List<String> log = new ArrayList<>();
    GraphmlWriter writer = new GraphmlWriter();
    writer.getDispatcher().addListener(recorder("A", log));
    writer.addRegistrationListener(r -> {
      r.addHandler(recorder("C", log), HandlerPriority.DISPATCHER);
      r.addHandler(recorder("B", log), HandlerPriority.CONTEXT);
    });
    new SerializationModule().configure(writer);
    writer.write(graph, new StringWriter());

    List<String> expected = new ArrayList<>();
    for (String e : new String[] {"DocumentStart", "GroupStart", "GraphStart", "NodeStart", "NodeEnd",
        "NodeStart", "NodeEnd", "EdgeStart", "DataStart", "DataEnd", "EdgeEnd", "GraphEnd", "GroupEnd",
        "DocumentEnd"})
      for (String tag : new String[] {"A", "B", "C"})
        expected.add(tag + e);
    assertEquals(expected, log);
  }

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
