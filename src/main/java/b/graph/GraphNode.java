/*
 * A node as the GraphML serializers see it.
 */
package b.graph;

public interface GraphNode {
}
