/*
 * Keys of the data providers that carry a grouped graph's structure: each node's id, the id of the
 * group a node lies in, and whether a node is a group.
 */
package b.i.keys;

public final class GroupingKeys {
  public static final Object NODE_ID_KEY = "GroupingKeys.NODE_ID_KEY";
  public static final Object NODE_REFERENCE_KEY = "GroupingKeys.NODE_REFERENCE_KEY";
  public static final Object GROUP_KEY = "GroupingKeys.GROUP_KEY";

  private GroupingKeys() {
  }
}
