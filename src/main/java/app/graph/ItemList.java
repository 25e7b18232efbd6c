/*
 * A list whose items can also be walked cell by cell from firstCell.
 */
package app.graph;

import java.util.ArrayList;

public class ItemList<E> extends ArrayList<E> {
  /**
   * The cell of the first item, or null for an empty list.
   */
  public ListCell firstCell() {
    return isEmpty() ? null : new ListCell(this, 0);
  }
}
