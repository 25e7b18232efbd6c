/*
 * Static helpers that map geometry and paths to and from XML attributes. Readers take DOM nodes
 * and copy x, y, width and height onto a GeometryInfo. For an ad they copy sx, sy, tx, ty and the
 * nested Point elements. Writers emit Geometry and Path elements with the same attribute names, so
 * the readers parse what the writers produce. PathSerializer builds on readPath and writePath.
 */
package graphml.io.serializers;

import graphml.io.events.XmlWriter;
import b.geom.Point;
import b.geom.Size;
import b.i.GeometryInfo;
import b.i.ad;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Utility class that handles the reading and writing of geometry and path info.
 */
public class ShapeSerializer {

    private ShapeSerializer() {
    }

    /**
     * Populates the given geometric information instance with the read values from the given xml element.
     */
    public static void readGeometry(Node n, GeometryInfo geometry) {
        // Starts from the current values, so an absent attribute keeps the instance's existing
        // coordinate or size.
        double x = geometry.getX();
        double y = geometry.getY();
        double width = geometry.getWidth();
        double height = geometry.getHeight();
        NamedNodeMap m = n.getAttributes();

        Node d = m.getNamedItem("x");
        if (d != null) {
            // Double.parseDouble throws NumberFormatException on a malformed value, and that
            // exception reaches the caller.
            x = Double.parseDouble(d.getNodeValue());
        }

        d = m.getNamedItem("y");
        if (d != null) {
            y = Double.parseDouble(d.getNodeValue());
        }

        d = m.getNamedItem("width");
        if (d != null) {
            width = Double.parseDouble(d.getNodeValue());
        }

        d = m.getNamedItem("height");
        if (d != null) {
            height = Double.parseDouble(d.getNodeValue());
        }

        // Size is set before location, each only when a value changed. Example: reading width=10
        // over an existing 10 and x=5 over 0 skips setSize and calls only setLocation(5, y).
        if ((width != geometry.getWidth()) || (height != geometry.getHeight())) {
            geometry.setSize(width, height);
        }
        if ((x != geometry.getX()) || (y != geometry.getY())) {
            geometry.setLocation(x, y);
        }
    }

    /**
     * Populates the given ad instance with the read values from the given xml element.
     */
    public static void readPath(Node pathElement, ad path) {
        // Unlike readGeometry, a missing endpoint attribute defaults to 0.0, not to the path's
        // current value.
        double sx = 0.0D, sy = 0.0D, tx = 0.0D, ty = 0.0D;
        NamedNodeMap m = pathElement.getAttributes();
        Node d = m.getNamedItem("sx");
        if (d != null) {
            sx = Double.parseDouble(d.getNodeValue());
        }
        d = m.getNamedItem("sy");
        if (d != null) {
            sy = Double.parseDouble(d.getNodeValue());
        }
        d = m.getNamedItem("tx");
        if (d != null) {
            tx = Double.parseDouble(d.getNodeValue());
        }
        d = m.getNamedItem("ty");
        if (d != null) {
            ty = Double.parseDouble(d.getNodeValue());
        }

        path.setSourcePoint(new Point(sx, sy));
        path.setTargetPoint(new Point(tx, ty));
        NodeList c = pathElement.getChildNodes();
        if (c != null) {
            for (int i = 0; i < c.getLength(); i++) {
                Node child = c.item(i);
                // Text and comment children are skipped. Only
                // children whose local name is Point become bends, appended in document order.
                // getLocalName is null on nodes built without namespace support, which makes the
                // equals test false.
                if ((child.getNodeType() == Node.ELEMENT_NODE) && ("Point".equals(child.getLocalName()))) {
                    Point p = readPoint(child);
                    path.addPoint(p.getX(), p.getY());
                }
            }
        }
    }

    /**
     * Reads one point; an absent x or y becomes 0.0.
     */
    static Point readPoint(Node pointElement) {
        double x = 0.0D, y = 0.0D;
        NamedNodeMap m = pointElement.getAttributes();
        Node d = m.getNamedItem("x");
        if (d != null) {
            x = Double.parseDouble(d.getNodeValue());
        }
        d = m.getNamedItem("y");
        if (d != null) {
            y = Double.parseDouble(d.getNodeValue());
        }
        return new Point(x, y);
    }

    /**
     * Writes the given geometry instance into the given writer.
     */
    public static void writeGeometry(XmlWriter writer, GeometryInfo geometry) {
        // Writes x and y, then width and height: the four attributes readGeometry looks for.
        writer.startElement("Geometry", "http://www.graphtools.example/xml/graphml");

        writePointCoordinates(new Point(geometry.getX(), geometry.getY()), writer);
        writeSizeAttributes(new Size(geometry.getWidth(), geometry.getHeight()), writer);

        writer.endElement();
    }

    /**
     * Writes the given path instance into the given writer.
     */
    public static void writePath(XmlWriter writer, ad path) {
        // A null path writes nothing, not even an empty Path element.
        if (path == null) {
            return;
        }
        Point source = path.getSourcePoint();
        Point target = path.getTargetPoint();
        writer.startElement("Path", "http://www.graphtools.example/xml/graphml");
        // Source and target become the sx/sy and tx/ty attributes that readPath parses back. Each
        // bend follows as a Point child in index order.
        writer.writeAttribute("sx", source.getX());
        writer.writeAttribute("sy", source.getY());
        writer.writeAttribute("tx", target.getX());
        writer.writeAttribute("ty", target.getY());
        for (int i = 0; i < path.pointCount(); i++) {
            writePoint(writer, "Point", path.getPoint(i));
        }

        writer.endElement();
    }

    private static void writePoint(XmlWriter writer, String name, Point p) {
        if (p == null) {
            return;
        }
        writer.startElement(name, "http://www.graphtools.example/xml/graphml");
        writePointCoordinates(p, writer);
        writer.endElement();
    }

    private static void writePointCoordinates(Point point, XmlWriter writer) {
        if (point == null) {
            return;
        }
        writer.writeAttribute("x", point.getX());
        writer.writeAttribute("y", point.getY());
    }

    private static void writeSizeAttributes(Size size, XmlWriter writer) {
        if (size == null) {
            return;
        }
        writer.writeAttribute("width", size.getWidth());
        writer.writeAttribute("height", size.getHeight());
    }

}
