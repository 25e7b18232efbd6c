/*
 * The preparation of a node about to be made: the creation properties the reader found for it.
 */
package b.c.a.a;

import java.util.Collection;

public final class l {
  private final Collection properties;

  l(Collection properties) {
    this.properties = properties;
  }

  public boolean hasProperty(String name) {
    return properties.contains(name);
  }
}
