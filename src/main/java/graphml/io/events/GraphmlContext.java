/*
 * Shared state for one write pass. Handlers get the XmlWriter through getGraph, the Graph through
 * getProperties, the dispatcher, the current elements and keyed properties, which SchemaWriter
 * reads.
 */
package graphml.io.events;

import b.c.a.ContextBase;
import b.graph.Graph;

import java.util.Collection;

/**
 * Shared context object.
 */
public interface GraphmlContext extends ContextBase {
  public Collection getElements();

  Object getSource();

  public WriteEventDispatcher getDispatcher();

  public XmlWriter getGraph();

  public Graph getProperties();

  public Object getProperty(Object key);

  public void setProperty(Object key) throws GraphMLIOException;

  public void readProperty(GraphmlContext context, Object property, Class registeredType) throws GraphMLIOException;
}
