/*
 * A named node configuration: one delegate per type, set by ConfigurationRegistry (null where the
 * configuration has none).
 */
package app.table;

import app.table.hierarchy.NodeAdoptionPolicy;

final class NodeConfiguration {
  final String name;
  ThinNodePainter thinNodePainter;
  NodePainter nodePainter;
  NodeBorder border;
  NodeShape shape;
  NodeLabelModel nodeLabelModel;
  ModelParameter modelParameter;
  AutoBoundsFeature autoBoundsFeature;
  Geometry geometry;
  NodeContext nodeContext;
  Handler userDataHandler;
  NodeMover nodeMover;
  NodeAdoptionPolicy nodeAdoptionPolicy;
  ArbitraryNodeGraphView arbitraryNodeGraphView;
  MovableNodePainter movableNodePainter;
  NodeDimensionsFeature nodeDimensionsFeature;
  DetailedShaper detailedShaper;
  AdjacencyProperty adjacencyProperty;

  NodeConfiguration(String name) {
    this.name = name;
  }
}
