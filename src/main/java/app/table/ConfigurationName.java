/*
 * Wraps a configuration name so that toString returns the name unchanged.
 */
package app.table;

/**
 * Wraps a configuration name; {@link #toString()} returns it.
 */
final class ConfigurationName {
  private final String name;
  
  ConfigurationName(String configurationName) {
    this.name = configurationName;
  }
  
  public String toString() {
    return name;
  }
}
