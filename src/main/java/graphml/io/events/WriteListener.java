/*
 * Receives paired start and end callbacks as the writer walks a document: document, graph, node,
 * edge, port, group, data and label. Every callback gets a WriteEvent and may throw
 * GraphMLIOException. Under EventDispatcher, that exception stops delivery to the listeners after
 * the one that threw. Implementers who need only a few callbacks can extend WriteListenerAdapter
 * and override just those.
 */
package graphml.io.events;

import java.util.EventListener;

/**
 * A write listener that receives element events for the
 * aspects of the graph structure.
 */
public interface WriteListener extends EventListener {
  public void onDocumentStart(WriteEvent context) throws GraphMLIOException;

  public void onDocumentEnd(WriteEvent context) throws GraphMLIOException;

  public void onGraphStart(WriteEvent context) throws GraphMLIOException;

  public void onGraphEnd(WriteEvent context) throws GraphMLIOException;

  public void onNodeStart(WriteEvent context) throws GraphMLIOException;

  public void onNodeEnd(WriteEvent context) throws GraphMLIOException;

  public void onEdgeStart(WriteEvent context) throws GraphMLIOException;

  public void onEdgeEnd(WriteEvent context) throws GraphMLIOException;

  public void onPortStart(WriteEvent context) throws GraphMLIOException;

  public void onPortEnd(WriteEvent context) throws GraphMLIOException;

  public void onGroupStart(WriteEvent context) throws GraphMLIOException;

  public void onGroupEnd(WriteEvent context) throws GraphMLIOException;

  public void onDataStart(WriteEvent context) throws GraphMLIOException;

  public void onDataEnd(WriteEvent context) throws GraphMLIOException;

  public void onLabelStart(WriteEvent context) throws GraphMLIOException;

  public void onLabelEnd(WriteEvent context) throws GraphMLIOException;
}
