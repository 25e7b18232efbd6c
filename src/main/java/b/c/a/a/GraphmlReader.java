/*
 * Reads a GraphML document into an app.graph.Graph. Keys that an ElementQueryListener gives a
 * handler are accepted; nodes of nested graphs go into the same graph, each offered an l (a group
 * flag when it holds a graph) while its factory makes it. Edges are made after all nodes, so they
 * may name nodes declared later; the elements inside each data element of an accepted key go to the
 * ReadHandlers as a b.i.ad until one sets a result. Elements outside the GraphML namespace are
 * skipped.
 */
package b.c.a.a;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

import app.graph.Graph;
import b.graph.GraphEdge;
import b.graph.GraphNode;
import b.i.ad;

/**
 * Parses the whole input into a namespace-aware DOM, then walks it recursively: key elements are
 * offered to the listeners, node elements become nodes through the factory at once, and edge
 * elements are only collected. After the walk, each collected edge is created with a realizer the
 * factory makes for each endpoint, and then its own children are read. The open deque holds the
 * graph, node or edge whose children are being read. getCurrentObject returns its top and getNodes
 * returns the whole deque, so a ReadHandler or factory sees where in the document it is.
 */
public class GraphmlReader implements ReadContext {
  static final String NS = "http://graphml.graphdrawing.org/xmlns";
  static final String IS_GROUP_NODE = "y.io.graphml.input.CreationPropertyKeys.IS_GROUP_NODE";

  private final Graph graph;
  private GraphElementFactory factory = new DefaultElementFactory();
  private final List<ElementQueryListener> queryListeners = new ArrayList<>();
  private final List<ReadHandler> handlers = new ArrayList<>();
  private final ArrayDeque<Object> open = new ArrayDeque<>();
  /**
   * Non-null only while factory.createNode runs for a node element; lookup depends on that window.
   */
  private l preparation;
  private Set<String> acceptedKeys;
  private Map<String, GraphNode> nodesById;
  private List<Element> edges;

  public GraphmlReader(Graph graph) {
    this.graph = graph;
  }

  public GraphElementFactory getFactory() {
    return factory;
  }

  public void setFactory(GraphElementFactory factory) {
    this.factory = factory;
  }

  public void addElementQueryListener(ElementQueryListener listener) {
    queryListeners.add(listener);
  }

  public void addReadHandler(ReadHandler handler) {
    handlers.add(handler);
  }

  public void read(Reader in) throws ReadException {
    Element root;
    try {
      DocumentBuilderFactory builders = DocumentBuilderFactory.newInstance();
      builders.setNamespaceAware(true);
      root = builders.newDocumentBuilder().parse(new InputSource(in)).getDocumentElement();
    } catch (ParserConfigurationException | SAXException | IOException x) {
      throw new ReadException(x.getMessage(), x);
    }
    // Rebuilt on every read, so keys, ids and pending edges from an earlier document do not carry
    // over.
    acceptedKeys = new HashSet<>();
    nodesById = new HashMap<>();
    edges = new ArrayList<>();
    open.clear();
    readChildren(root);
    // An index loop, because reading an edge's children can append nested edge elements to this
    // list; the size is re-checked, so those edges are created too, and a for-each loop would
    // throw ConcurrentModificationException.
    for (int i = 0; i < edges.size(); i++) {
      Element e = edges.get(i);
      GraphNode source = nodesById.get(e.getAttribute("source"));
      GraphNode target = nodesById.get(e.getAttribute("target"));
      // A missing or unmatched id aborts the read; edges created before this one stay in the
      // graph.
      if (source == null || target == null) {
        throw new ReadException("edge " + e.getAttribute("id") + " names an unknown node", null);
      }
      GraphEdge edge = factory.createEdge(this, source, factory.createRealizer(this, source),
          target, factory.createRealizer(this, target));
      open.push(edge);
      readChildren(e);
      open.pop();
    }
  }

  private void readChildren(Element parent) throws ReadException {
    for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
      // Text, comments and elements outside the GraphML namespace switch on an empty name and fall
      // to default, so their subtrees are skipped.
      Element e = isGraphml(n) ? (Element) n : null;
      switch (e == null ? "" : e.getLocalName()) {
        case "key":
          ElementQuery query = new ElementQuery(e);
          for (ElementQueryListener listener : queryListeners) {
            listener.handle(query);
          }
          // A key counts if any listener set a handler. A data element is checked when it is met,
          // so it is dropped if its key is declared after it.
          if (query.hasHandler()) {
            acceptedKeys.add(e.getAttribute("id"));
          }
          break;
        case "graph":
          // The same target graph is pushed for every nested graph, so inner nodes are created in
          // it alongside outer ones.
          open.push(graph);
          readChildren(e);
          open.pop();
          break;
        case "node":
          // Only direct children are searched, so a graph nested deeper does not mark the node.
          preparation = new l(holdsGraph(e) ? Collections.singleton(IS_GROUP_NODE)
              : Collections.emptySet());
          GraphNode node = factory.createNode(this);
          preparation = null;
          // With a duplicate id, the later node replaces the earlier one, and edges resolve to the
          // later node.
          nodesById.put(e.getAttribute("id"), node);
          open.push(node);
          readChildren(e);
          open.pop();
          break;
        case "edge":
          edges.add(e);
          break;
        case "data":
          if (acceptedKeys.contains(e.getAttribute("key"))) {
            readData(e);
          }
          break;
        default:
      }
    }
  }

  private void readData(Element data) throws ReadException {
    for (Node n = data.getFirstChild(); n != null; n = n.getNextSibling()) {
      if (n.getNodeType() == Node.ELEMENT_NODE) {
        ReadEvent event = new ReadEvent(ad.class, n, this);
        // Handlers run in registration order on a fresh event per child element; the first to set
        // a result stops the rest, and if none does, the element is ignored.
        for (int i = 0; i < handlers.size() && event.result == null; i++) {
          handlers.get(i).read(event);
        }
      }
    }
  }

  private static boolean isGraphml(Node n) {
    return n.getNodeType() == Node.ELEMENT_NODE && NS.equals(n.getNamespaceURI());
  }

  private static boolean holdsGraph(Element node) {
    for (Node n = node.getFirstChild(); n != null; n = n.getNextSibling()) {
      if (isGraphml(n) && "graph".equals(n.getLocalName())) {
        return true;
      }
    }
    return false;
  }

  public Object lookup(Class type) {
    // While a node is being created, lookup(l.class) and also lookup(Object.class) return the
    // preparation object; outside that window every lookup returns null.
    return type.isInstance(preparation) ? preparation : null;
  }

  public Graph getGraph() {
    return graph;
  }

  public Collection getNodes() {
    return open;
  }

  public Object getCurrentObject() {
    // Null while the deque is empty, for example while top-level keys are read.
    return open.peek();
  }
}
