/*
 * Reads flags from a context's properties: a flag is set when its property is Boolean.TRUE.
 */
package graphml.io.events;

final class ContextProperties {
  private ContextProperties() {
  }

  static boolean getBoolean(GraphmlContext context, Object key) {
    return Boolean.TRUE.equals(context.getProperty(key));
  }
}
