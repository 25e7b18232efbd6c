/*
 * Data registered on an app.graph.Graph under a key, answering a value per item.
 */
package app.graph;

public interface DataProvider extends b.graph.DataProvider {
}
