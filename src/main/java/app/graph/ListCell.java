/*
 * One position in an ItemList: getInfo is the item there, next the following cell or null after
 * the last.
 */
package app.graph;

public class ListCell {
  private final ItemList<?> list;
  private final int index;

  ListCell(ItemList<?> list, int index) {
    this.list = list;
    this.index = index;
  }

  public ListCell next() {
    return index + 1 < list.size() ? new ListCell(list, index + 1) : null;
  }

  public Object getInfo() {
    return list.get(index);
  }
}
