/*
 * What EventDispatcher offers: a fire method for each WriteListener callback, and adding and
 * removing listeners.
 */
package graphml.io.events;

/**
 * Fires each WriteListener callback as a start and end pair; each fire takes the WriteEvent that
 * carries the write's context, and any of them can throw GraphMLIOException to end the write.
 * GraphmlWriter nests the pairs: document, group, graph, then a node pair for each node and an
 * edge pair for each edge, while data pairs are fired inside an edge's start. Listeners added for
 * one write are removed again when it ends, even on failure.
 */
public interface WriteEventDispatcher {
  public void fireDocumentStart(WriteEvent context) throws GraphMLIOException;

  public void fireDocumentEnd(WriteEvent context) throws GraphMLIOException;

  public void fireGraphStart(WriteEvent context) throws GraphMLIOException;

  public void fireGraphEnd(WriteEvent context) throws GraphMLIOException;

  public void fireNodeStart(WriteEvent context) throws GraphMLIOException;

  public void fireNodeEnd(WriteEvent context) throws GraphMLIOException;

  public void fireEdgeStart(WriteEvent context) throws GraphMLIOException;

  public void fireEdgeEnd(WriteEvent context) throws GraphMLIOException;

  public void firePortStart(WriteEvent context) throws GraphMLIOException;

  public void firePortEnd(WriteEvent context) throws GraphMLIOException;

  public void fireGroupStart(WriteEvent context) throws GraphMLIOException;

  public void fireGroupEnd(WriteEvent context) throws GraphMLIOException;

  public void fireDataStart(WriteEvent context) throws GraphMLIOException;

  public void fireDataEnd(WriteEvent context) throws GraphMLIOException;

  public void fireLabelStart(WriteEvent context) throws GraphMLIOException;

  public void fireLabelEnd(WriteEvent context) throws GraphMLIOException;

  public void addListener(WriteListener l);

  public void removeListener(WriteListener l);
}
