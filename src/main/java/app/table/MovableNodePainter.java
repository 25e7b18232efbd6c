/*
 * A delegate of a node configuration that is configured for each realizer the configuration is
 * applied to.
 */
package app.table;

public interface MovableNodePainter {
  void configure(ConfigurableNodeRealizer realizer);
}
