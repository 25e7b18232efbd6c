/*
 * The context a Handler receives with a node realizer.
 */
package app.table;

public interface HandlerContext {
}
