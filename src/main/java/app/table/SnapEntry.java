/*
 * A group of nodes that a snap lines up with; SelectionPainter marks each of them.
 */
package app.table;

import java.util.ArrayList;
import java.util.List;

import app.graph.Node;

public class SnapEntry {
  public final List<Node> nodes = new ArrayList<>();
}
