package app.table;

/**
 * Callback that receives a node realizer together with a context object.
 */
public interface Handler {
  /**
   * Handles the given node realizer.
   * @param source the node realizer to handle.
   * @param ctx additional context.
   */
  public void handle(NodeRealizer source, HandlerContext ctx);

}
