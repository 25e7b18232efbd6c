/*
 * Told of each key element of a document; it may set a handler on the query.
 */
package b.c.a.a;

public interface ElementQueryListener {
  public void handle(ElementQuery query);
}
