/*
 * An edge as the GraphML serializers see it.
 */
package b.graph;

public interface GraphEdge {
}
