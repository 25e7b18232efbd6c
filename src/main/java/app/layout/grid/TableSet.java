/*
 * The tables of a view: its top-level group nodes whose visual is a TableFigure, each with its
 * node, and the other top-level nodes, which are free.
 */
package app.layout.grid;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.graph.Node;
import app.graph.NodeCursor;
import app.layout.GraphView;
import app.layout.NodeVisual;
import app.layout.hierarchy.Hierarchy;

class TableSet {
  private final List tables = new ArrayList();
  private final Map nodes = new HashMap();
  private final List freeNodes = new ArrayList();

  /**
   * The view's tables in graph order, or null when it has none.
   */
  static TableSet find(GraphView view) {
    TableSet set = new TableSet();
    Hierarchy hierarchy = view.getHierarchy();
    for (NodeCursor cursor = hierarchy.getChildren(null); cursor.ok(); cursor.next()) {
      Node node = cursor.node();
      NodeVisual visual = VisualLookup.find(view, node);
      if (hierarchy.isGroupNode(node) && visual instanceof TableFigure) {
        Table table = ((TableFigure) visual).getTable();
        set.tables.add(table);
        set.nodes.put(table, node);
      } else {
        set.freeNodes.add(node);
      }
    }
    return set.tables.isEmpty() ? null : set;
  }

  List getTables() {
    return tables;
  }

  Node getNode(Table table) {
    return (Node) nodes.get(table);
  }

  List getFreeNodes() {
    return freeNodes;
  }
}
