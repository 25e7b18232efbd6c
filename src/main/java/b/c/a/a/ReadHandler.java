/*
 * Reads the content of a data element into a value, as a ReadEvent asks.
 */
package b.c.a.a;

public interface ReadHandler {
  public void read(ReadEvent event) throws ReadException;
}
