/*
 * The group structure of a GraphView: the parent of each node and which nodes are groups. Children
 * are walked in the graph's node order; a null parent stands for the top level.
 */
package app.layout.hierarchy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.graph.Node;
import app.graph.NodeCursor;
import app.layout.GraphView;

public class Hierarchy {
  private final GraphView graph;
  private final Map<Node, Node> parents = new HashMap<>();
  private final Set<Node> groups = new HashSet<>();

  public Hierarchy(GraphView graph) {
    this.graph = graph;
  }

  public static Hierarchy forGraph(GraphView view) {
    return view.getHierarchy();
  }

  public NodeCursor getChildren(Node parent) {
    List<Node> children = new ArrayList<>();
    for (NodeCursor cursor = graph.nodes(); cursor.ok(); cursor.next()) {
      if (parents.get(cursor.node()) == parent) {
        children.add(cursor.node());
      }
    }
    return new NodeCursor(children);
  }

  public boolean isGroupNode(Node node) {
    return groups.contains(node);
  }

  public void setGroupNode(Node node, boolean group) {
    if (group) {
      groups.add(node);
    } else {
      groups.remove(node);
    }
  }

  public Node getParentNode(Node node) {
    return parents.get(node);
  }

  public void setParentNode(Node node, Node parent) {
    parents.put(node, parent);
  }
}
