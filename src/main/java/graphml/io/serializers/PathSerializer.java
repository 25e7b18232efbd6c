/*
 * Abstract read and write handler for ad paths; subclasses supply the element name, namespace URI
 * and prefix. On read it accepts only element nodes requested as type b.i.ad. It gets a path from
 * createPath and fills it from each Path child in the library namespace, where writePath puts it,
 * whatever the subclass namespace. On write it wraps ShapeSerializer.writePath output in the
 * subclass element and marks the event handled.
 */
package graphml.io.serializers;

import b.c.a.a.ReadContext;
import b.c.a.a.ReadEvent;
import b.c.a.a.ReadException;
import b.c.a.a.ReadHandler;
import graphml.io.events.ContextEvent;
import graphml.io.events.ContextWriter;
import graphml.io.events.GraphMLIOException;
import graphml.io.events.GraphmlContext;
import graphml.io.events.XmlWriter;
import b.graph.Graph;
import b.graph.GraphEdge;
import b.i.DefaultPath;
import b.i.LayoutGraph;
import b.i.ad;

import org.w3c.dom.Node;

/**
 * Base read and write handler class for serializing ad instances.
 */
public abstract class PathSerializer implements ReadHandler, ContextWriter {
    /**
     * Filled on the first read call and reused afterwards.
     */
    static Class pathType;

    protected PathSerializer() {
    }

    /*TO BE OVERWRITTEN BY CONCRETE IMPLEMENTATIONS*/

    abstract public String getElementName();

    abstract public String getNamespaceUri();

    abstract public String getNamespacePrefix();

    public void read(ReadEvent input) throws ReadException {
        Class type = input.getType();

        Node node = input.getNode();

        // For any other requested type, or a non-element node, it returns without setting a
        // result.
        if (((pathType == null ? (pathType = loadClass("b.i.ad")) : pathType) != type) || (node.getNodeType() != Node.ELEMENT_NODE)) {
            return;
        }

        ReadContext context = input.getContext();
        ad path = createPath(context);

        readPaths(path, node, context);

        input.setResult(path);
    }

    void readPaths(ad path, Node node, ReadContext context) {
        String namespaceUri = "http://www.graphtools.example/xml/graphml";

        // Each matching Path child is read into the same path object in document order. Children
        // in another namespace or with another local name are ignored.
        for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling()) {
            if ((child.getNodeType() == Node.ELEMENT_NODE) && (namespaceUri.equals(child.getNamespaceURI())) && ("Path".equals(child
                    .getLocalName()))) {
                ShapeSerializer.readPath(child, path);
            }
        }
    }

    ad createPath(ReadContext context) {
        Object value = context.getCurrentObject();
        Graph graph = context.getGraph();

        // When the current object is an edge of a LayoutGraph, the path that graph returns for the
        // edge is filled. Otherwise a new DefaultPath is filled.
        if ((value instanceof GraphEdge) && ((graph instanceof LayoutGraph))) {
            return ((LayoutGraph) graph).getPath((GraphEdge) value);
        }

        return new DefaultPath();
    }

    public void write(ContextEvent event) throws GraphMLIOException {
        Object value = event.getValue();
        // A value that is not an ad leaves the event untouched, handled flag included.
        if ((value instanceof ad)) {
            writeElement((ad) value, event.getGraph(), event.getContext());
            event.setHandled(true);
        }
    }

    void writeElement(ad path, XmlWriter writer, GraphmlContext context) {
        writer.startPrefixedElement(getNamespacePrefix(), getElementName(), getNamespaceUri());
        ShapeSerializer.writePath(writer, path);
        writer.endElement();
    }

    static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException x) {
            // A missing class is rethrown as the unchecked NoClassDefFoundError, so read still
            // declares only ReadException.
            throw new NoClassDefFoundError(x.getMessage());
        }
    }
}
