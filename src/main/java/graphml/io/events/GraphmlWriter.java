/*
 * Writes a graph as GraphML. Its EventDispatcher starts with a SchemaWriter; at each write the
 * RegistrationListeners register their handlers, the WriteListeners among them join the
 * dispatcher for that write and the ContextWriters serve readProperty in priority order. The
 * document, group (the graphml element), graph, node and edge events are fired around the
 * elements written; nodes get the ids n0, n1, ... and edges e0, e1, ... in graph order.
 */
package graphml.io.events;

import app.graph.Edge;
import app.graph.Graph;
import app.graph.NodeCursor;

import java.io.Writer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EventListener;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/** The context of a GraphML write. */
public class GraphmlWriter implements GraphmlContext {
  public static final String GRAPHML_NS = "http://graphml.graphdrawing.org/xmlns";

  private final EventDispatcher dispatcher = new EventDispatcher();
  private final List<RegistrationListener> registrationListeners = new ArrayList<>();
  private final List<ContextWriter> contextWriters = new ArrayList<>();
  private final Map<Object, Object> properties = new HashMap<>();
  /** The objects of the open elements, innermost first. */
  private final LinkedList<Object> elements = new LinkedList<>();
  private Graph graph;
  private XmlWriter writer;

  public GraphmlWriter() {
    dispatcher.addListener(new SchemaWriter(null));
  }

  public void addRegistrationListener(RegistrationListener l) {
    registrationListeners.add(l);
  }

  public void write(Graph graph, Writer out) throws GraphMLIOException {
    this.graph = graph;
    this.writer = new XmlWriter(out);
    HandlerRegistry registry = new HandlerRegistry();
    for (RegistrationListener l : registrationListeners)
      l.register(registry);
    List<WriteListener> added = new ArrayList<>();
    contextWriters.clear();
    for (EventListener h : registry.getHandlers()) {
      if (h instanceof WriteListener)
        added.add((WriteListener) h);
      if (h instanceof ContextWriter)
        contextWriters.add((ContextWriter) h);
    }
    added.forEach(dispatcher::addListener);
    try {
      writeDocument(new WriteEvent(this));
    } finally {
      added.forEach(dispatcher::removeListener);
      elements.clear();
    }
  }

  private void writeDocument(WriteEvent event) throws GraphMLIOException {
    writer.startDocument();
    dispatcher.fireDocumentStart(event);
    writer.startElement("graphml", GRAPHML_NS);
    dispatcher.fireGroupStart(event);
    writer.startElement("graph", GRAPHML_NS);
    writer.writeAttribute("id", "G");
    writer.writeAttribute("edgedefault", "directed");
    elements.addFirst(graph);
    dispatcher.fireGraphStart(event);
    Map<Object, String> ids = new HashMap<>();
    for (NodeCursor c = graph.nodes(); c.ok(); c.next()) {
      String id = "n" + ids.size();
      ids.put(c.node(), id);
      writer.startElement("node", GRAPHML_NS);
      writer.writeAttribute("id", id);
      elements.addFirst(c.node());
      dispatcher.fireNodeStart(event);
      dispatcher.fireNodeEnd(event);
      elements.removeFirst();
      writer.endElement();
    }
    int i = 0;
    for (Edge e : graph.edges()) {
      writer.startElement("edge", GRAPHML_NS);
      writer.writeAttribute("id", "e" + i++);
      writer.writeAttribute("source", ids.get(e.source()));
      writer.writeAttribute("target", ids.get(e.target()));
      elements.addFirst(e);
      dispatcher.fireEdgeStart(event);
      dispatcher.fireEdgeEnd(event);
      elements.removeFirst();
      writer.endElement();
    }
    dispatcher.fireGraphEnd(event);
    elements.removeFirst();
    writer.endElement();
    dispatcher.fireGroupEnd(event);
    writer.endElement();
    dispatcher.fireDocumentEnd(event);
    writer.endDocument();
  }

  /**
   * Offers the value to the registered ContextWriters in order until one handles it.
   */
  public void readProperty(GraphmlContext context, Object property, Class registeredType) throws GraphMLIOException {
    ContextEvent event = new ContextEvent(this, context, property, registeredType);
    for (ContextWriter w : contextWriters) {
      w.write(event);
      if (event.isHandled())
        return;
    }
    throw new GraphMLIOException("No ContextWriter handles " + property);
  }

  public Collection getElements() {
    return elements;
  }

  /** The graph being written. */
  public Object getSource() {
    return graph;
  }

  public WriteEventDispatcher getDispatcher() {
    return dispatcher;
  }

  public XmlWriter getGraph() {
    return writer;
  }

  public Graph getProperties() {
    return graph;
  }

  public Object getProperty(Object key) {
    return properties.get(key);
  }

  /** Sets the flag key. */
  public void setProperty(Object key) {
    properties.put(key, Boolean.TRUE);
  }

  public void setProperty(Object key, Object value) {
    properties.put(key, value);
  }
}
