/*
 * No-op WriteListener: every callback returns at once, so a subclass overrides only the events it
 * needs, as SchemaWriter does with onGroupStart. An override may drop the throws clause, since
 * Java lets an override declare fewer checked exceptions.
 */
package graphml.io.events;

/** Empty implementation of {@link WriteListener}. */
public class WriteListenerAdapter implements WriteListener {
  /**
   * Empty rather than abstract, so events a subclass ignores need no code.
   */
  public void onDocumentStart(WriteEvent context) throws GraphMLIOException {
  }

  public void onDocumentEnd(WriteEvent context) throws GraphMLIOException {
  }

  public void onGraphStart(WriteEvent context) throws GraphMLIOException {
  }

  public void onGraphEnd(WriteEvent context) throws GraphMLIOException {
  }

  public void onNodeStart(WriteEvent context) throws GraphMLIOException {
  }

  public void onNodeEnd(WriteEvent context) throws GraphMLIOException {
  }

  public void onEdgeStart(WriteEvent context) throws GraphMLIOException {
  }

  public void onEdgeEnd(WriteEvent context) throws GraphMLIOException {
  }

  public void onPortStart(WriteEvent context) throws GraphMLIOException {
  }

  public void onPortEnd(WriteEvent context) throws GraphMLIOException {
  }

  public void onGroupStart(WriteEvent context) throws GraphMLIOException {
  }

  public void onGroupEnd(WriteEvent context) throws GraphMLIOException {
  }

  public void onDataStart(WriteEvent context) throws GraphMLIOException {
  }

  public void onDataEnd(WriteEvent context) throws GraphMLIOException {
  }

  public void onLabelStart(WriteEvent context) throws GraphMLIOException {
  }

  public void onLabelEnd(WriteEvent context) throws GraphMLIOException {
  }
}
