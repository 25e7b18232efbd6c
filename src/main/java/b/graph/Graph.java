/*
 * The graph as the GraphML serializers see it: a holder of data providers registered by key.
 */
package b.graph;

public interface Graph {
  public DataProvider getDataProvider(Object key);
}
