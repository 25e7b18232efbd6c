/*
 * Writes XML through a javax.xml.stream XMLStreamWriter. An element takes the prefix bound to its
 * namespace, or else declares that namespace as the default one; a prefixed element or attribute
 * declares its prefix when it is not bound yet. Stream errors come out as IllegalStateException.
 */
package graphml.io.events;

import java.io.Writer;

import javax.xml.XMLConstants;
import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

public class XmlWriter implements NamespaceManager {
  private interface Call {
    void run() throws XMLStreamException;
  }

  private XMLStreamWriter out;

  XmlWriter(Writer writer) {
    call(() -> out = XMLOutputFactory.newInstance().createXMLStreamWriter(writer));
  }

  private static void call(Call c) {
    try {
      c.run();
    } catch (XMLStreamException x) {
      throw new IllegalStateException(x);
    }
  }

  public void startElement(String name, String ns) {
    call(() -> {
      String prefix = out.getPrefix(ns);
      if (prefix != null) {
        out.writeStartElement(prefix, name, ns);
        return;
      }
      out.writeStartElement(XMLConstants.DEFAULT_NS_PREFIX, name, ns);
      out.writeDefaultNamespace(ns);
      out.setDefaultNamespace(ns);
    });
  }

  /**
   * A null prefix writes the element as startElement does.
   */
  public void startPrefixedElement(String prefix, String name, String ns) {
    if (prefix == null) {
      startElement(name, ns);
      return;
    }
    call(() -> {
      boolean bound = ns.equals(out.getNamespaceContext().getNamespaceURI(prefix));
      out.writeStartElement(prefix, name, ns);
      if (!bound)
        declareNamespace(prefix, ns);
    });
  }

  public void endElement() {
    call(out::writeEndElement);
  }

  public void writeAttribute(String name, double value) {
    writeAttribute(name, Double.toString(value));
  }

  public void writeAttribute(String name, String value) {
    call(() -> out.writeAttribute(name, value));
  }

  public void writePrefixedAttribute(String prefix, String name, String ns, String value) {
    call(() -> {
      if (!ns.equals(out.getNamespaceContext().getNamespaceURI(prefix)))
        declareNamespace(prefix, ns);
      out.writeAttribute(prefix, ns, name, value);
    });
  }

  public void declareNamespace(String prefix, String uri) {
    call(() -> {
      out.writeNamespace(prefix, uri);
      out.setPrefix(prefix, uri);
    });
  }

  public NamespaceManager getNamespaceManager() {
    return this;
  }

  void startDocument() {
    call(out::writeStartDocument);
  }

  void endDocument() {
    call(() -> {
      out.writeEndDocument();
      out.flush();
    });
  }
}
