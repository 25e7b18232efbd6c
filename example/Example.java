/*
 * A caller's first use of the library: writes a small graph whose edge has a bend as GraphML, reads
 * it back, and lays out one table. Run after the build with
 * java -cp target/classes example/Example.java
 */
import java.io.StringReader;
import java.io.StringWriter;

import app.graph.Edge;
import app.graph.Node;
import app.layout.GraphView;
import app.layout.grid.GridLayouter;
import app.layout.grid.Table;
import app.layout.grid.TableColumn;
import app.layout.grid.TableFigure;
import app.layout.grid.TableRow;
import app.partition.grid.CellGrid;
import b.c.a.a.GraphmlReader;
import b.geom.Point;
import b.i.LayoutGraph;
import b.i.ad;
import graphml.io.events.GraphmlWriter;
import graphml.io.serializers.SerializationModule;

/**
 * Runs top to bottom with no arguments: a GraphML round trip first, then one table layout, each
 * printing its results.
 */
public class Example {
  public static void main(String[] args) throws Exception {
    // The one module is passed to configure on both the writer and the reader below, so both sides
    // of the round trip get the same setup.
    SerializationModule module = new SerializationModule();

    LayoutGraph graph = new LayoutGraph();
    // Two new nodes joined by one edge.
    Edge edge = graph.createEdge(graph.createNode(), graph.createNode());
    ad path = graph.getPath(edge);
    // The edge gets a source point at the origin, a target point at (100, 50) and one bend at
    // (100, 0); the read-back line below prints these same fields of the copy.
    path.setSourcePoint(new Point(0, 0));
    path.setTargetPoint(new Point(100, 50));
    path.addPoint(100, 0);

    GraphmlWriter writer = new GraphmlWriter();
    module.configure(writer);
    StringWriter out = new StringWriter();
    writer.write(graph, out);
    System.out.println(out);

    // A fresh graph receives the text, so every value printed next comes from the written GraphML
    // and not from the first graph.
    LayoutGraph copy = new LayoutGraph();
    GraphmlReader reader = new GraphmlReader(copy);
    module.configure(reader);
    reader.read(new StringReader(out.toString()));
    // Takes the first edge read back; if the reader produced no edge, get(0) throws.
    ad read = copy.getPath(copy.edges().get(0));
    System.out.println("read back: " + copy.nodeCount() + " nodes, " + copy.edges().size()
        + " edge, target (" + read.getTargetPoint().getX() + ", " + read.getTargetPoint().getY()
        + "), " + read.pointCount() + " bend at (" + read.getPoint(0).getX() + ", "
        + read.getPoint(0).getY() + ")");

    GraphView view = new GraphView();
    // Two rows of 40 and 60 under one column of 80, with all insets at zero and no nested lines.
    Table table = new Table();
    table.getRows().add(new TableRow(40));
    table.getRows().add(new TableRow(60));
    table.getColumns().add(new TableColumn(80));
    // The figure fits itself when made: width 0 + 80 + 0 = 80 and height 0 + 40 + 60 + 0 = 100,
    // since every inset and header depth is zero.
    TableFigure figure = new TableFigure(table);
    Node tableNode = view.createNode();
    view.setVisual(tableNode, figure);
    // TableSet.find takes only group nodes whose visual is a TableFigure, so without this flag the
    // node would count as free; having no parent, it sits at the top level.
    view.getHierarchy().setGroupNode(tableNode, true);

    GridLayouter layouter = new GridLayouter();
    layouter.layoutGraph(view);
    // A grid-aware layout sets the lines' computed sizes; here the first row grows to 70.
    CellGrid grid = (CellGrid) view.getDataProvider(CellGrid.GRID_KEY).get(null);
    grid.getRow(1).setComputedHeight(70);
    // The computed height is set before endLayout so that the call can see it.
    layouter.endLayout(view);
    // The figure is fitted only when made or when auto-update is switched on, so any change in its
    // printed size comes from the calls above.
    System.out.println("table rows " + table.getRows().get(0).getHeight() + " and "
        + table.getRows().get(1).getHeight() + ", column " + table.getColumns().get(0).getWidth()
        + ", figure " + figure.getWidth() + " x " + figure.getHeight());
  }
}
