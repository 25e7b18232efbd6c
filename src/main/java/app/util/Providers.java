/*
 * Ready-made data providers.
 */
package app.util;

import app.graph.DataProvider;

public final class Providers {
  private Providers() {
  }

  /**
   * A provider that answers the given value for every key.
   */
  public static DataProvider constant(final Object value) {
    return new DataProvider() {
      public Object get(Object key) {
        return value;
      }
    };
  }
}
