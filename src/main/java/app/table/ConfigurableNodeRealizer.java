/*
 * A node realizer whose delegates come from a named configuration of the library's one
 * ConfigurationRegistry. A new realizer holds the registry's default configuration.
 */
package app.table;

public class ConfigurableNodeRealizer extends NodeRealizer {
  private static final ConfigurationRegistry registry = new ConfigurationRegistry();
  /**
   * Set by the registry when a configuration is applied.
   */
  NodeConfiguration configuration = registry.getDefaultConfiguration();

  public ConfigurableNodeRealizer() {
  }

  /**
   * A realizer with the registered configuration of that name; an unknown name throws
   * IllegalArgumentException.
   */
  public ConfigurableNodeRealizer(String configurationName) {
    setConfiguration(configurationName);
  }

  public static ConfigurationRegistry getFactory() {
    return registry;
  }

  public void setConfiguration(String configurationName) {
    registry.applyConfiguration(this, configurationName);
  }

  /**
   * Called after a new configuration was applied. Does nothing here.
   */
  protected void configurationChanged() {
  }

  /**
   * Asks the views of the graph that holds this realizer to repaint.
   */
  public void repaint() {
    if (graph != null) {
      graph.updateViews();
    }
  }

  /**
   * A copy with the same bounds and configuration, in no graph yet.
   */
  public NodeRealizer createCopy() {
    ConfigurableNodeRealizer copy = new ConfigurableNodeRealizer();
    copy.setLocation(x, y);
    copy.setSize(width, height);
    copy.configuration = configuration;
    return copy;
  }
}
