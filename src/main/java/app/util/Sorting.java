/*
 * Sorting helpers.
 */
package app.util;

import java.util.Comparator;
import java.util.List;

public final class Sorting {
  private Sorting() {
  }

  /**
   * Sorts the list in place; equal elements keep their order.
   */
  public static void sort(List list, Comparator comparator) {
    list.sort(comparator);
  }
}
