/*
 * Tests of GridLayouter: two tables side by side with nodes and a free node laid onto one grid and
 * written back, the header surplus, the spacing lines and stacked (flipped) tables.
 */
package app.layout.grid;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import app.graph.DataProvider;
import app.graph.Node;
import app.graph.NodeCursor;
import app.layout.GraphView;
import app.layout.NodeVisual;
import app.partition.grid.CellGrid;
import app.partition.grid.GridCell;
import app.partition.grid.GridColumn;
import app.partition.grid.GridRow;
import app.util.Providers;

class GridLayouterTest {
  GraphView view = new GraphView();

  static TableRow row(double height, TableRow... children) {
    TableRow row = new TableRow(height);
    row.setMinimumHeight(height);
    row.getChildren().addAll(List.of(children));
    return row;
  }

  static TableColumn column(double width, TableColumn... children) {
    TableColumn column = new TableColumn(width);
    column.setMinimumWidth(width);
    column.getChildren().addAll(List.of(children));
    return column;
  }

  /** A table node at x, y whose figure is fitted to the table. */
  TableFigure table(double x, double y, double top, List<TableRow> rows, List<TableColumn> columns) {
    Table table = new Table();
    table.getInsets().top = top;
    table.getRows().addAll(rows);
    table.getColumns().addAll(columns);
    TableFigure figure = new TableFigure(table);
    figure.setLocation(x, y);
    Node node = view.createNode();
    view.getHierarchy().setGroupNode(node, true);
    view.setVisual(node, figure);
    return figure;
  }

  /** A 10 by 10 node centered at x, y, inside parent (null: top level). */
  Node node(Node parent, double x, double y) {
    Node node = view.createNode();
    view.setVisual(node, new NodeVisual(x - 5, y - 5, 10, 10));
    view.getHierarchy().setParentNode(node, parent);
    return node;
  }

  Node nodeOf(TableFigure figure) {
    NodeCursor cursor = view.nodes();
    while (view.getVisual(cursor.node()) != figure) cursor.next();
    return cursor.node();
  }

  CellGrid grid() {
    return (CellGrid) view.getDataProvider(CellGrid.GRID_KEY).get(null);
  }

  GridCell cell(Node node) {
    return (GridCell) view.getDataProvider(CellGrid.CELL_KEY).get(node);
  }

  /** What a grid-aware layout could leave: every line at its minimum size. */
  void minimumLayout() {
    for (GridRow row : grid().getRows()) row.setComputedHeight(row.getMinimumHeight());
    for (GridColumn column : grid().getColumns()) column.setComputedWidth(column.getMinimumWidth());
  }

  /**
   * Table a (x 0, width 130): rows r1 (nested: 30, 40; header inset 20), 50, 60 and columns 50, 60.
   * Table b (x 200, width 120): rows 100, 100 and columns 40, 40, 40.
   */
  TableFigure[] sideBySide() {
    TableRow r1 = row(70, row(30), row(40));
    r1.getInsets().left = 20;
    TableFigure a = table(0, 0, 25, List.of(r1, row(50), row(60)), List.of(column(50), column(60)));
    TableFigure b = table(200, 0, 25, List.of(row(100), row(100)), List.of(column(40), column(40), column(40)));
    return new TableFigure[] {a, b};
  }

  @Test
  void laysTwoTablesOntoOneGridAndWritesBack() {
    TableFigure[] f = sideBySide();
    assertEquals(130, f[0].getWidth());
    Node n1 = node(nodeOf(f[0]), 45, 75);
    Node n2 = node(nodeOf(f[0]), 100, 170);
    Node group = view.createNode();
    view.getHierarchy().setGroupNode(group, true);
    view.getHierarchy().setParentNode(group, nodeOf(f[1]));
    Node n3 = node(group, 260, 150);
    Node free = node(null, 500, 500);
    Node free2 = node(null, 600, 600);
    DataProvider earlier = Providers.constant("earlier");
    view.addDataProvider(CellGrid.GRID_KEY, earlier);

    GridLayouter layouter = new GridLayouter();
    layouter.layoutGraph(view);
    assertFalse(f[0].isAutoUpdate());
    CellGrid grid = grid();
    // 4 shared leaf rows + first and last, then a spacing row and the free nodes' row
    assertEquals(8, grid.getRows().size());
    assertEquals(10, grid.getColumns().size());
    assertSame(grid.getRow(2), cell(n1).getFirstRow());
    assertSame(grid.getColumn(1), cell(n1).getFirstColumn());
    assertSame(grid.getRow(4), cell(n2).getFirstRow());
    assertSame(grid.getColumn(2), cell(n2).getFirstColumn());
    assertSame(grid.getRow(2), cell(n3).getFirstRow());
    assertSame(grid.getColumn(7), cell(n3).getFirstColumn());
    assertSame(cell(free), cell(free2));
    assertSame(grid.getRow(7), cell(free).getFirstRow());
    GridCell span = cell(nodeOf(f[1]));
    assertSame(grid.getColumn(5), span.getFirstColumn());
    assertSame(grid.getColumn(9), span.getLastColumn());
    assertSame(grid.getRow(5), span.getLastRow());

    grid.getColumn(7).setComputedWidth(55);
    layouter.endLayout(view);

    Table b = f[1].getTable();
    assertEquals(55, b.getColumns().get(1).getWidth());
    assertEquals(6, grid.getRows().size());
    assertTrue(f[1].isAutoUpdate());
    // b's last row also covers the shared rows below it; both figures fit their tables again
    assertEquals(210, b.getRows().get(1).getHeight());
    assertEquals(135, f[1].getWidth());
    assertEquals(25 + 100 + 210, f[1].getHeight());
    assertEquals(f[1].getHeight(), f[0].getHeight());
    assertSame(earlier, view.getDataProvider(CellGrid.GRID_KEY));
    assertNull(view.getDataProvider(CellGrid.CELL_KEY));
  }

  @Test
  void givesTheHeaderSurplusToTheFirstRow() {
    TableFigure a = table(0, 0, 25, List.of(row(30), row(40)), List.of(column(50)));
    TableFigure b = table(100, 0, 40, List.of(row(50), row(60)), List.of(column(50)));
    GridLayouter layouter = new GridLayouter();
    layouter.layoutGraph(view);
    assertEquals(40, grid().getRow(0).getMinimumHeight());
    minimumLayout();
    layouter.endLayout(view);
    // the shared first row is 40, a's header 25: a's first row takes the 15 over its line (50)
    assertEquals(65, a.getTable().getRows().get(0).getHeight());
    assertEquals(50, b.getTable().getRows().get(0).getHeight());
    assertEquals(150, a.getHeight());
    assertEquals(150, b.getHeight());
  }

  @Test
  void endLayoutRightAfterLayoutGraphKeepsTheTable() {
    TableRow r = row(80, row(30), row(40));
    r.getInsets().top = 10;
    TableColumn c = column(60, column(20), column(30));
    c.getInsets().left = 10;
    TableFigure a = table(0, 0, 0, List.of(r, row(50)), List.of(c));
    a.getTable().getInsets().bottom = 20;
    a.setAutoUpdate(true);
    GridLayouter layouter = new GridLayouter();
    layouter.layoutGraph(view);
    // r's first line takes in r's top inset; the last row ends where the 20 high footer begins
    assertEquals(40, grid().getRow(1).getComputedHeight());
    assertEquals(80, grid().getRow(3).getComputedPosition());
    assertEquals(130, grid().getRow(4).getComputedPosition());
    layouter.endLayout(view);
    assertEquals(30, r.getChildren().get(0).getHeight());
    assertEquals(20, c.getChildren().get(0).getWidth());
    assertEquals(150, a.getHeight());
  }

  @Test
  void addsSpacingLinesBetweenTablesAndBeforeFreeNodes() {
    TableFigure a = sideBySide()[0];
    a.getTable().getInsets().right = 10;
    a.setAutoUpdate(true);
    node(null, 500, 500);
    GridLayouter layouter = new GridLayouter();
    layouter.setSpacing(12);
    layouter.layoutGraph(view);
    GridColumn gap = grid().getColumn(4);
    assertEquals(12, gap.getMinimumWidth());
    // from a's 10 wide footer, ending at its refitted edge 140, to b's header at 200
    assertEquals(140, gap.getComputedPosition());
    assertEquals(60, gap.getComputedWidth());
    assertEquals(12, grid().getRow(6).getMinimumHeight());
  }

  @Test
  void stacksFlippedTablesOnSharedColumns() {
    TableColumn c = column(100, column(40), column(50));
    c.getInsets().left = 5;
    c.getInsets().right = 5;
    c.getInsets().top = 20;
    TableFigure a = table(0, 0, 0, List.of(row(30)), List.of(c));
    // b overlaps a, which ends at 50
    TableFigure b = table(0, 40, 0, List.of(row(40), row(40)), List.of(column(60), column(70), column(80)));
    Node n1 = node(nodeOf(a), 70, 35);
    Node n2 = node(nodeOf(b), 150, 100);
    Node free = node(null, 500, 500);
    GridLayouter layouter = new GridLayouter();
    layouter.setFlipped(true);
    layouter.layoutGraph(view);
    CellGrid grid = grid();
    assertEquals(8, grid.getRows().size());
    assertEquals(7, grid.getColumns().size());
    assertSame(grid.getRow(1), cell(n1).getFirstRow());
    assertSame(grid.getColumn(2), cell(n1).getFirstColumn());
    assertSame(grid.getRow(6), cell(n2).getFirstRow());
    assertSame(grid.getColumn(3), cell(n2).getFirstColumn());
    assertSame(grid.getRow(1), cell(free).getFirstRow());
    assertSame(grid.getColumn(6), cell(free).getFirstColumn());
    assertEquals(30, grid.getRow(3).getMinimumHeight());
    assertEquals(0, grid.getRow(3).getComputedHeight(), "overlapping tables leave an empty gap");
    // c's left inset rides on its first child's line
    assertEquals(5, grid.getColumn(1).getLeftInset());
    minimumLayout();
    layouter.endLayout(view);
    // first child = 60 - 5; second = 70 - 5, plus the 80 of the shared column below it
    assertEquals(55, c.getChildren().get(0).getWidth());
    assertEquals(145, c.getChildren().get(1).getWidth());
    assertEquals(210, a.getWidth());
    assertEquals(210, b.getWidth());
    assertEquals(50, a.getHeight());
  }
}
