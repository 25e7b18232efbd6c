/*
 * Lays tables, each a group node with row and column trees, onto one shared CellGrid so that a
 * grid-aware layout can place their nodes in cells, and later writes the final line sizes back
 * into the tables' rows and columns. layoutGraph switches off auto-update on table figures and
 * calls beginLayout. beginLayout finds the view's TableSet, measures each table's row and column
 * trees, builds the grid, assigns every leaf node a cell and publishes the grid and the cell map
 * under CellGrid.GRID_KEY and CELL_KEY. endLayout must follow: it resizes the TableRow and
 * TableColumn objects from the computed grid, puts back the earlier providers and turns
 * auto-update on again. The cell map and the extents maps live only between these two calls; the
 * grid and lineInsets stay until the next build.
 */
package app.layout.grid;

import app.geom.Insets;
import app.graph.DataProvider;
import app.graph.ItemList;
import app.graph.ListCell;
import app.graph.Node;
import app.graph.NodeCursor;
import app.graph.NodeMap;
import app.layout.GraphView;
import app.layout.NodeVisual;
import app.layout.hierarchy.Hierarchy;
import app.partition.grid.CellGrid;
import app.partition.grid.GridCell;
import app.partition.grid.GridColumn;
import app.partition.grid.GridRow;
import app.util.Providers;
import app.util.Sorting;

import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class GridLayouter
{
  /**
   * TableSet found for the view in beginLayout; null means no table layout is in progress, and
   * clearLayout writes back only while it is set.
   */
  private TableSet model;
  /**
   * Node map created from the view, mapping each table node to a cell span and each leaf or free
   * node to one cell; published under CELL_KEY and disposed in writeBackLayout.
   */
  private NodeMap cellMap;
  /**
   * Whatever provider was registered under GRID_KEY before buildGrid replaced it; writeBackLayout
   * registers it again.
   */
  private DataProvider savedGridProvider;
  /**
   * Whatever provider was registered under CELL_KEY before buildGrid replaced it; writeBackLayout
   * registers it again.
   */
  private DataProvider savedCellProvider;
  /**
   * Maps each leaf TableRow or TableColumn to a CellInsets holding its grid line and the extra
   * leading and trailing amounts that resizeRow and resizeColumn subtract from the line's
   * final size.
   */
  private Map lineInsets;
  /**
   * When true, item lines are sized from the item's minimum size rather than its current size.
   */
  private boolean leftAligned = true;
  private CellGrid grid;
  /**
   * Row Extents per table, filled in the first pass of buildGrid and read again during placement
   * and write-back.
   */
  private Map rowExtentsByTable;
  /**
   * Column Extents per table, the counterpart of rowExtentsByTable.
   */
  private Map columnExtentsByTable;
  /**
   * False (the default) means horizontal: tables sit side by side, share the grid rows and each
   * get their own columns; true stacks them, sharing columns instead.
   */
  private boolean flipped;
  /**
   * When true, the first pass orders tables with TableComparator, which decides the grid index
   * each table gets.
   */
  private boolean sortNodes = false;
  /**
   * Minimum size of the spacing line between two tables and of the line in front of the free-node
   * line.
   */
  private double spacing = 30.0;
  /**
   * Table figures whose auto-update this layouter switched off; null outside a layout.
   */
  private HashSet suspendedFigures;

  public GridLayouter()
  {
  }

  public boolean isSortNodes()
  {
    return this.sortNodes;
  }

  public void setSortNodes(boolean sortNodes)
  {
    this.sortNodes = sortNodes;
  }
  public double getSpacing() {
    return this.spacing; }

  public void setSpacing(double spacing) { this.spacing = spacing; }

  public boolean isFlipped()
  {
    return this.flipped;
  }

  public void setFlipped(boolean flipped)
  {
    this.flipped = flipped;
  }

  public boolean isLeftAligned()
  {
    return this.leftAligned;
  }

  public void setLeftAligned(boolean leftAligned)
  {
    this.leftAligned = leftAligned;
  }

  /**
   * Auto-update is switched off before the grid is built; endLayout is the matching call that
   * writes back and switches it on again.
   */
  public void layoutGraph(GraphView view)
  {
    suspendDeferredEdges(view);
    beginLayout(view);
  }

  /**
   * Only direct children of the hierarchy root are inspected, and only group nodes whose visual is
   * a TableFigure with auto-update on are switched off and remembered, so restoreDeferredEdges
   * re-enables exactly those. A fresh set replaces any earlier one.
   */
  public void suspendDeferredEdges(GraphView view)
  {
    boolean altFlow = TableFigure.altFlow;
    this.suspendedFigures = new HashSet();
    Hierarchy hierarchy = view.getHierarchy();
    NodeCursor cursor = hierarchy.getChildren(null);
    while (cursor.ok()) {
      Node node = cursor.node();
      if (hierarchy.isGroupNode(node)) {
        NodeVisual visual = lookupVisual(view, node);
        if ((visual instanceof TableFigure)) {
          TableFigure table = (TableFigure)visual;
          if (table.isAutoUpdate()) {
            table.setAutoUpdate(false);
            this.suspendedFigures.add(table);
          }
        }
      }
      cursor.next();
      if (altFlow) break; 
    }
  }

  /**
   * With no TableSet for the view the model stays null and nothing is built, so the later
   * clearLayout does nothing.
   */
  public void beginLayout(GraphView view)
  {
    this.model = TableSet.find(view);
    if (this.model != null)
      buildGrid(view);
  }

  /**
   * Runs in four steps: a first pass measures each table and reserves its index; the grid is
   * created with fixed first and last lines; a second pass fixes each table's lines and assigns
   * its nodes to them; then gaps are stretched, free nodes get a line and the grid and cell map
   * are published.
   */
  private void buildGrid(GraphView view)
  {
    boolean altFlow = TableFigure.altFlow;

    // Every run starts from fresh maps, so nothing from an earlier layout leaks in.
    this.cellMap = view.createNodeMap();
    this.lineInsets = new HashMap();
    this.rowExtentsByTable = new HashMap();
    this.columnExtentsByTable = new HashMap();

    HashMap indices = new HashMap();
    boolean horizontal = !isFlipped();
    int tableCount = 0;
    int columnCount = 0;
    int rowCount = 0;
    int nextIndex = 0;
    double leadingSize = 0.0D;
    double trailingSize = 0.0D;

    // A copy is sorted, so the model's own table order is untouched.
    ArrayList tables = new ArrayList(this.model.getTables());
    if (this.sortNodes) {
      Collections.sort(tables, new TableComparator(horizontal, this.model, view));
    }
    Iterator tableIterator = tables.iterator();
    while (tableIterator.hasNext()) {
      Table table = (Table)tableIterator.next();

      Extents rowExtents = new Extents();
      // Adapters with null bounds are used here only for measuring; placement later builds new
      // adapters with the table bounds.
      AxisAdapter rowAdapter = new RowAdapter(null, rowExtents);

      measureSubtrees(table.getRows(), rowAdapter, rowExtents);
      this.rowExtentsByTable.put(table, rowExtents);

      Extents columnExtents = new Extents();
      AxisAdapter columnAdapter = new ColumnAdapter(null, columnExtents);

      measureSubtrees(table.getColumns(), columnAdapter, columnExtents);
      this.columnExtentsByTable.put(table, columnExtents);

      tableCount++;
      if (altFlow) break;
      Extents spanExtents;
      AxisAdapter insetAdapter;
      if (horizontal) {
        // Horizontally the tables share rows, so the row count is the largest leaf-row count while
        // leaf-column counts add up; flipped, the roles swap.
        if (rowCount < rowExtents.leaves.size()) rowCount = rowExtents.leaves.size();
        columnCount += columnExtents.leaves.size();
        spanExtents = columnExtents;
        insetAdapter = rowAdapter;
      } else {
        if (columnCount < columnExtents.leaves.size()) columnCount = columnExtents.leaves.size();
        rowCount += rowExtents.leaves.size();
        spanExtents = rowExtents;
        insetAdapter = columnAdapter;
      }
      // The index is the table's header line along the axis the tables are strung on.
      indices.put(table, new Integer(nextIndex));

      // each table takes its lines plus a header, a footer and a spacing line
      nextIndex += spanExtents.leaves.size() + 3;

      Insets insets = table.getInsets();
      // leadingSize and trailingSize end as the largest header and footer over all tables: the
      // span tree's leading or trailing extent plus the table's inset on the other adapter's
      // sides. They size the shared first and last lines.
      if (leadingSize < spanExtents.leadingExtent + insetAdapter.getLeading(insets))
        leadingSize = spanExtents.leadingExtent + insetAdapter.getLeading(insets);
      if (trailingSize < spanExtents.trailingExtent + insetAdapter.getTrailing(insets)) {
        trailingSize = spanExtents.trailingExtent + insetAdapter.getTrailing(insets);
      }
    }
    if (horizontal) {
      // Shared rows get a fixed first and last row; columns are all leaf columns plus header,
      // footer and spacing per table, minus the spacing after the last. Example: tables with 2 and
      // 3 leaf columns and at most 4 leaf rows give 6 rows and 2+3+6-1 = 10 columns, with indices
      // 0 and 5.
      this.grid = new CellGrid(rowCount + 2, columnCount + 3 * tableCount - 1);

      GridRow firstRow = this.grid.getRow(0);
      firstRow.setMinimumHeight(leadingSize);
      firstRow.setFixed(true);
      GridRow lastRow = this.grid.getRow(rowCount + 1);
      lastRow.setMinimumHeight(trailingSize);
      lastRow.setFixed(true);
    } else {
      this.grid = new CellGrid(rowCount + 3 * tableCount - 1, columnCount + 2);

      GridColumn firstColumn = this.grid.getColumn(0);
      firstColumn.setMinimumWidth(leadingSize);
      firstColumn.setFixed(true);
      GridColumn lastColumn = this.grid.getColumn(columnCount + 1);
      lastColumn.setMinimumWidth(trailingSize);
      lastColumn.setFixed(true);
    }
    // Placement runs in TableOrderComparator order, yet each table keeps the index reserved in the
    // first pass.
    ArrayList sortedTables = new ArrayList(this.model.getTables());
    Sorting.sort(sortedTables, new TableOrderComparator(this, horizontal));

    Iterator sortedIterator = sortedTables.iterator();
    while (sortedIterator.hasNext()) {
      Table table = (Table)sortedIterator.next();

      int index = ((Integer)indices.get(table)).intValue();
      boolean repeat;
      do {
        // The line before a header is the spacing line that follows the previous table; the table
        // at index 0 has none.
        if (index > 0) {
          if (horizontal) {
            this.grid.getColumn(index - 1).setMinimumWidth(getSpacing());
            if (altFlow) {
              this.grid.getRow(index - 1).setMinimumHeight(getSpacing());
            }
          } else {
            this.grid.getRow(index - 1).setMinimumHeight(getSpacing());
          }
        }
        Node tableNode = this.model.getNode(table);

        ArrayList nodes = new ArrayList();
        // Only leaf nodes below the table node get cells; nested groups are walked through.
        collectLeaves(Hierarchy.forGraph(view), tableNode, nodes);

        NodeVisual visual = view.getVisual(tableNode);
        // Snapshot of the table visual's bounds that the adapters use as start and end of the
        // table along each axis.
        Rectangle2D.Double bounds = new Rectangle2D.Double(visual.getX(), visual.getY(), visual.getWidth(), visual.getHeight());

        Extents rowExtents = (Extents)this.rowExtentsByTable.get(table);
        Extents columnExtents = (Extents)this.columnExtentsByTable.get(table);

        // Sorting by Y lets the placement methods walk nodes and lines together in one pass, each
        // node going to the first line that covers it.
        Sorting.sort(nodes, new NodeYComparator(this, view));

        HashMap rowsByNode = new HashMap();

        RowAdapter rowAdapter = new RowAdapter(bounds, rowExtents);

        if (horizontal) {
          // Horizontally the rows are shared, so placeNodeChain starts at grid row 0; the offset
          // is this table's own header depth, which can be smaller than the shared first row.
          placeNodeChain(rowAdapter, new RowAccessor(this.grid), table.getInsets().top + columnExtents.leadingExtent, nodes, rowsByNode, view);
          if (altFlow) {
            placeNodeSlots(rowAdapter, new RowAccessor(this.grid), table, index, nodes, columnExtents, rowsByNode, view);
          }
        }
        else
        {
          placeNodeSlots(rowAdapter, new RowAccessor(this.grid), table, index, nodes, columnExtents, rowsByNode, view);
        }

        // Re-sorted by X for the column pass, which walks nodes in the same way.
        Sorting.sort(nodes, new NodeXComparator(this, view));

        HashMap columnsByNode = new HashMap();

        ColumnAdapter columnAdapter = new ColumnAdapter(bounds, columnExtents);

        if (horizontal) {
          placeNodeSlots(columnAdapter, new ColumnAccessor(this.grid), table, index, nodes, rowExtents, columnsByNode, view);
          if (altFlow) {
            placeNodeChain(columnAdapter, new ColumnAccessor(this.grid), table.getInsets().left + rowExtents.leadingExtent, nodes, columnsByNode, view);
          }
        }
        else
        {
          placeNodeChain(columnAdapter, new ColumnAccessor(this.grid), table.getInsets().left + rowExtents.leadingExtent, nodes, columnsByNode, view);
        }

        if (horizontal) {
          // The table node spans all rows and its own columns from header to footer; with index 5
          // and 3 leaf columns that is columns 5 through 9.
          this.cellMap.set(tableNode, this.grid.createCellSpan(0, index, rowCount + 1, index + columnExtents.leaves.size() + 1));
          if (altFlow)
            this.cellMap.set(tableNode, this.grid.createCellSpan(index, 0, index + rowExtents.leaves.size() + 1, columnCount + 1));
        }
        else {
          this.cellMap.set(tableNode, this.grid.createCellSpan(index, 0, index + rowExtents.leaves.size() + 1, columnCount + 1));
        }

        repeat = false;
        for (Iterator nodeIterator = nodes.iterator(); nodeIterator.hasNext(); ) {
          Node node = (Node)nodeIterator.next();

          // Each node's cell crosses the row and the column line it was handed in the two passes
          // above.
          this.cellMap.set(node, this.grid.createCell((GridRow)rowsByNode.get(node), (GridColumn)columnsByNode.get(node)));
          if (altFlow) {
            repeat = true;
            break;
          }
        }
      } while (repeat);
    }

    // stretch the spacing line between two tables over the gap they leave
    boolean addFreeNodes = false;
    boolean interrupted = false;
    Iterator indexIterator = sortedTables.iterator();
    while (indexIterator.hasNext()) {
      int index = ((Integer)indices.get(indexIterator.next())).intValue();
      if (altFlow) {
        addFreeNodes = index == 0;
        interrupted = true;
        break;
      }
      // Only the table at index 0 has no spacing line in front of it.
      if (index <= 1) {
        continue;
      }
      // The spacing line is moved to start where the previous footer ends and to reach this
      // table's header; clamped at zero so overlapping tables give an empty gap. Example: footer
      // ending at 120 and header at 150 give a gap at 120 of width 30.
      if (horizontal) {
        GridColumn before = this.grid.getColumn(index - 2);
        double start = before.getComputedPosition() + before.getComputedWidth();
        double end = this.grid.getColumn(index).getComputedPosition();
        GridColumn gap = this.grid.getColumn(index - 1);
        gap.setComputedPosition(start);
        gap.setComputedWidth(Math.max(0.0D, end - start));
      } else {
        GridRow before = this.grid.getRow(index - 2);
        double start = before.getComputedPosition() + before.getComputedHeight();
        double end = this.grid.getRow(index).getComputedPosition();
        GridRow gap = this.grid.getRow(index - 1);
        gap.setComputedPosition(start);
        gap.setComputedHeight(Math.max(0.0D, end - start));
      }
    }
    // Free nodes get a line only when the model has any; writeBackLayout drops the two added lines
    // on the same test.
    if (!interrupted) {
      addFreeNodes = !this.model.getFreeNodes().isEmpty();
    }

    // nodes outside of all tables get a line of their own behind a spacing line
    if (addFreeNodes) {
      if (horizontal) {
        // Horizontally a spacing row and then a row are appended after the last fixed row, and
        // every free node shares the one cell at column 1 of that row.
        this.grid.addRow().setMinimumHeight(getSpacing());
        GridCell cell = this.grid.createCell(this.grid.addRow(), this.grid.getColumn(1));

        Iterator freeIterator = this.model.getFreeNodes().iterator();
        while (freeIterator.hasNext()) {
          this.cellMap.set(freeIterator.next(), cell);
          if (altFlow) {
            return;
          }
        }
      } else {
        // Flipped, the same is done with two columns appended after the last fixed column, the
        // cell sitting in row 1.
        this.grid.addColumn().setMinimumWidth(getSpacing());
        GridCell cell = this.grid.createCell(this.grid.getRow(1), this.grid.addColumn());

        Iterator freeIterator = this.model.getFreeNodes().iterator();
        while (freeIterator.hasNext()) {
          this.cellMap.set(freeIterator.next(), cell);
          if (altFlow) {
            return;
          }
        }
      }
    }

    // Previous providers are kept so writeBackLayout can register them again once the grid is
    // withdrawn.
    this.savedGridProvider = view.getDataProvider(CellGrid.GRID_KEY);
    view.addDataProvider(CellGrid.GRID_KEY, Providers.constant(this.grid));

    this.savedCellProvider = view.getDataProvider(CellGrid.CELL_KEY);
    view.addDataProvider(CellGrid.CELL_KEY, this.cellMap);
  }

  /**
   * Lays out the shared lines of one axis: slot 0 is the fixed first line, slots from 1 hold the
   * adapter's items in order and the line after them closes the chain. Because other tables use
   * the same lines, insets and minimum sizes only ever grow here. Each line's computed position
   * follows the table bounds, and nodes are handed out to lines as they pass.
   */
  private void placeNodeChain(AxisAdapter adapter, GridAccessor accessor, double offset, List nodes, Map assignment, GraphView view)
  {
    boolean altFlow = TableFigure.altFlow;

    // position walks from the table's start edge to its end edge as items are placed.
    double position = adapter.getStart();

    // The shared first line sits at the table start with its own minimum size.
    Object first = accessor.get(0);
    if ((first instanceof GridColumn)) {
      GridColumn column = (GridColumn)first;
      column.setComputedWidth(column.getMinimumWidth());
      column.setComputedPosition(position);
      if (altFlow) {
        GridRow row = (GridRow)first;
        row.setComputedHeight(row.getMinimumHeight());
        row.setComputedPosition(position);
      }
    } else {
      GridRow row = (GridRow)first;
      row.setComputedHeight(row.getMinimumHeight());
      row.setComputedPosition(position);
    }

    int nodeIndex = 0;
    int slot = 1;
    // pending holds the table's own header depth and is added only to the first item's advance.
    double pending = offset;

    Iterator itemIterator = adapter.getItems().iterator();
    boolean interrupted = false;
    boolean useMinimum = false;
    while (itemIterator.hasNext()) {
      Object item = itemIterator.next();

      Object line = accessor.get(slot);
      accessor.setFixed(line, true);

      Insets insets = adapter.getInsets(item);
      // Negative insets count as zero.
      double leading = Math.max(adapter.getLeading(insets), 0.0D);
      double trailing = Math.max(adapter.getTrailing(insets), 0.0D);

      useMinimum = isLeftAligned();
      if (altFlow) {
        interrupted = true;
        break;
      }
      // An item's line is never smaller than its own leading plus trailing inset.
      double size = Math.max(useMinimum ? adapter.getMinimumSize(item) : adapter.getSize(item), leading + trailing);

      if (!itemIterator.hasNext()) {
        // the last item leaves room for the lines that still follow it
        for (int i = slot + 1, end = accessor.size() - 1; i < end; i++) {
          size -= accessor.getMinimumSize(accessor.get(i));
        }
      }
      if (slot == 1) {
        // The shared first line can be taller than this table's header; the surplus is taken from
        // the first item. Example: first line minimum 40 and offset 25 reduce size by 15.
        size -= accessor.getMinimumSize(accessor.get(0)) - offset;
      }

      double leadingTotal = leading;
      double trailingTotal = trailing;
      Insets extra = adapter.getExtraInsets(item);
      if (extra != null) {
        double extraLeading = adapter.getLeading(extra);
        double extraTrailing = adapter.getTrailing(extra);
        leadingTotal += extraLeading;
        trailingTotal += extraTrailing;
        size += extraLeading + extraTrailing;
        // Recorded so that write-back can subtract the extra insets from the line's final size.
        this.lineInsets.put(item, new CellInsets(line, extraLeading, extraTrailing));
      } else {
        this.lineInsets.put(item, new CellInsets(line, 0.0D, 0.0D));
      }

      // Take the larger value only, since another table may already need more on this shared line.
      if (accessor.getLeadingInset(line) < leadingTotal) {
        accessor.setLeadingInset(line, leadingTotal);
      }
      if (accessor.getTrailingInset(line) < trailingTotal) {
        accessor.setTrailingInset(line, trailingTotal);
      }
      if (accessor.getMinimumSize(line) < size) {
        accessor.setMinimumSize(line, size);
      }

      double lineStart = position;
      if (itemIterator.hasNext()) {
        // The advance covers the header (first item only), the item's size and its extra insets;
        // the last item ends where the lines after it begin, so the chain ends at the table end.
        position += pending + leadingTotal - leading + adapter.getSize(item) + trailingTotal - trailing;
        pending = 0.0D;
      } else {
        position = adapter.getEnd();
        for (int i = slot + 1; i < accessor.size(); i++) {
          position -= accessor.getMinimumSize(accessor.get(i));
        }
      }

      // The line holds the item and its extra insets and ends at position.
      double itemSize = adapter.getSize(item) + leadingTotal - leading + trailingTotal - trailing;
      if (line instanceof GridColumn) {
        GridColumn column = (GridColumn)line;
        column.setComputedWidth(itemSize);
        column.setComputedPosition(position - itemSize);
      } else {
        GridRow row = (GridRow)line;
        row.setComputedHeight(itemSize);
        row.setComputedPosition(position - itemSize);
      }

      // nodes are sorted along the axis; hand this line all that fall into it
      int count = nodes.size();
      while (nodeIndex < count) {
        Node node = (Node)nodes.get(nodeIndex);

        double nodePosition = adapter.getNodePosition(view, node);

        // A node belongs here unless it lies before the line start (not checked on the first line)
        // or at or past the line end (not checked on the last line), so nodes outside the table
        // fall to the outer lines. Example: with lines ending at 50 and 100, a node at 60 goes to
        // the second.
        if ((slot != 1 && !(lineStart <= nodePosition)) || (itemIterator.hasNext() && !(nodePosition < position))) {
          break;
        }
        assignment.put(node, line);
        nodeIndex++;
      }

      slot++;
    }

    // an interrupted pass hands the iterator on in place of the closing line
    Object last = interrupted ? (Object)itemIterator : accessor.get(slot);
    boolean lastIsColumn = interrupted ? useMinimum : last instanceof GridColumn;
    if (lastIsColumn) {
      GridColumn column = (GridColumn)last;
      column.setComputedWidth(column.getMinimumWidth());
      column.setComputedPosition(position);
      if (!altFlow) {
        return;
      }
    }
    GridRow row = (GridRow)last;
    row.setComputedHeight(row.getMinimumHeight());
    row.setComputedPosition(position);
  }

  /**
   * Lays out the lines that belong to this table alone: a header at index, one line per item after
   * it and a footer after the last. Since no other table shares them, insets and minimum sizes are
   * set outright rather than grown. Nodes are handed out to lines by the same rule as in
   * placeNodeChain.
   */
  private void placeNodeSlots(AxisAdapter adapter, GridAccessor accessor, Table table, int index, List nodes, Extents extents, Map assignment, GraphView view)
  {
    boolean altFlow = TableFigure.altFlow;

    // The header covers the table's leading inset plus the depth of the other axis's trees, which
    // stack their header cells there.
    double headerSize = adapter.getLeading(table.getInsets()) + extents.leadingExtent;
    // The footer covers the table's trailing inset plus the trailing depth of the other axis's
    // trees.
    double footerSize = adapter.getTrailing(table.getInsets()) + extents.trailingExtent;

    double position = adapter.getStart();

    Object header = accessor.get(index);
    accessor.setMinimumSize(header, headerSize);
    accessor.setFixed(header, true);
    if ((header instanceof GridColumn)) {
      GridColumn column = (GridColumn)header;
      column.setComputedWidth(headerSize);
      column.setComputedPosition(position);
      if (altFlow) {
        GridRow row = (GridRow)header;
        row.setComputedHeight(headerSize);
        row.setComputedPosition(position);
      }
    } else {
      GridRow row = (GridRow)header;
      row.setComputedHeight(headerSize);
      row.setComputedPosition(position);
    }

    int nodeIndex = 0;
    // Item lines start right after the header line.
    int slot = index + 1;

    Iterator itemIterator = adapter.getItems().iterator();
    boolean interrupted = false;
    while (itemIterator.hasNext()) {
      Object item = itemIterator.next();

      Object line = accessor.get(slot);
      accessor.setFixed(line, true);

      Insets insets = adapter.getInsets(item);
      double leading = Math.max(adapter.getLeading(insets), 0.0D);
      double trailing = Math.max(adapter.getTrailing(insets), 0.0D);

      if (altFlow) {
        interrupted = true;
        break;
      }
      double size = Math.max(isLeftAligned() ? adapter.getMinimumSize(item) : adapter.getSize(item), leading + trailing);

      double leadingTotal = leading;
      double trailingTotal = trailing;
      Insets extra = adapter.getExtraInsets(item);
      if (extra != null) {
        double extraLeading = adapter.getLeading(extra);
        double extraTrailing = adapter.getTrailing(extra);
        leadingTotal += extraLeading;
        trailingTotal += extraTrailing;
        size += extraLeading + extraTrailing;
        this.lineInsets.put(item, new CellInsets(line, extraLeading, extraTrailing));
      } else {
        this.lineInsets.put(item, new CellInsets(line, 0.0D, 0.0D));
      }

      accessor.setLeadingInset(line, leadingTotal);
      accessor.setTrailingInset(line, trailingTotal);
      accessor.setMinimumSize(line, size);

      double lineStart = position;
      if (itemIterator.hasNext()) {
        // The header size is added once and then cleared, so it shifts only the first item's line.
        position += headerSize + leadingTotal - leading + adapter.getSize(item) + trailingTotal - trailing;
        headerSize = 0.0D;
      } else {
        // the last item ends where the table's footer begins
        position = adapter.getEnd() - footerSize;
      }

      double itemSize = adapter.getSize(item) + leadingTotal - leading + trailingTotal - trailing;
      if (line instanceof GridColumn) {
        GridColumn column = (GridColumn)line;
        column.setComputedWidth(itemSize);
        column.setComputedPosition(position - itemSize);
      } else {
        GridRow row = (GridRow)line;
        row.setComputedHeight(itemSize);
        row.setComputedPosition(position - itemSize);
      }

      int count = nodes.size();
      while (nodeIndex < count) {
        Node node = (Node)nodes.get(nodeIndex);

        double nodePosition = adapter.getNodePosition(view, node);

        // Same rule as in placeNodeChain: the first line takes everything before it and the last
        // everything past it.
        if (!((slot == index + 1 || lineStart <= nodePosition) && (!itemIterator.hasNext() || nodePosition < position))) {
          break;
        }
        assignment.put(node, line);
        nodeIndex++;
      }

      slot++;
    }

    // an interrupted pass hands this layouter on in place of the footer line
    Object footer = interrupted ? (Object)this : accessor.get(slot);
    accessor.setMinimumSize(footer, footerSize);
    accessor.setFixed(footer, true);

    if ((footer instanceof GridColumn)) {
      GridColumn column = (GridColumn)footer;
      column.setComputedWidth(footerSize);
      column.setComputedPosition(position);
      if (!altFlow) {
        return;
      }
    }
    GridRow row = (GridRow)footer;
    row.setComputedHeight(footerSize);
    row.setComputedPosition(position);
  }

  /**
   * Walks depth-first in cursor order; group nodes with children are descended into and not
   * themselves added, while plain nodes and empty groups are added.
   */
  private static void collectLeaves(Hierarchy hierarchy, Node parent, Collection leaves)
  {
    boolean altFlow = TableFigure.altFlow;

    NodeCursor cursor = hierarchy.getChildren(parent);
    while (cursor.ok()) {
      Node node = cursor.node();
      if ((hierarchy.isGroupNode(node)) && (hierarchy.getChildren(node).ok())) {
        collectLeaves(hierarchy, node, leaves);
        if (altFlow) leaves.add(node); 
      }
      else {
        leaves.add(node);
      }

      cursor.next();
      if (altFlow) {
        break;
      }
    }
  }

  /**
   * Measures each top-level row or column tree in turn. measureItem overwrites the extents after
   * every tree, so the largest values are tracked here and written back at the end; leaves keep
   * their order across trees.
   */
  private void measureSubtrees(Collection items, AxisAdapter adapter, Extents extents) {
    boolean altFlow = TableFigure.altFlow;

    double leading = 0.0D;
    double trailing = 0.0D;

    Iterator iterator = items.iterator();
    while (iterator.hasNext())
    {
      Object item = iterator.next();

      measureItem(item, adapter, extents);
      if (altFlow) {
        return;
      }
      if (leading < extents.leadingExtent) {
        leading = extents.leadingExtent;
      }
      if (trailing < extents.trailingExtent) {
        trailing = extents.trailingExtent;
      }
    }
    extents.leadingExtent = leading;
    extents.trailingExtent = trailing;
  }

  /**
   * A leaf is recorded with the offsets built from its ancestors' insets, and its cross extent is
   * its own cross inset. An inner item passes its leading inset only to its first child and its
   * trailing inset only to its last, while middle children get zero. After the children the
   * offsets are restored and the cross extent becomes its own cross inset plus the largest child
   * extent. Example: cross leading 10 over children of 8 and 6 gives 18.
   */
  private void measureItem(Object item, AxisAdapter adapter, Extents extents)
  {
    boolean altFlow = TableFigure.altFlow;

    Insets insets = adapter.getInsets(item);
    if (adapter.getChildCount(item) == 0) {
      extents.leaves.add(item);
      extents.offsets.put(item, adapter.createOffsets(extents.leadingOffset, extents.trailingOffset));
      extents.leadingExtent = adapter.getCrossLeading(insets);
      extents.trailingExtent = adapter.getCrossTrailing(insets);
      if (!altFlow) {
        return;
      }
    }
    double leading = 0.0D;
    double trailing = 0.0D;

    double savedLeadingOffset = extents.leadingOffset;
    double savedTrailingOffset = extents.trailingOffset;

    Iterator childIterator = adapter.getChildren(item).iterator();
    boolean first = true;
    boolean interrupted = false;
    while (childIterator.hasNext()) {
      Object child = childIterator.next();

      if (altFlow) {
        interrupted = true;
        break;
      }
      // only the outermost children carry the parent's insets
      if (first)
      {
        // The saved offset adds what outer ancestors passed down, so a first-of-first leaf
        // collects every enclosing leading inset.
        extents.leadingOffset = (adapter.getLeading(insets) + savedLeadingOffset);
        first = false;
      }
      else {
        extents.leadingOffset = 0.0D;
      }
      // A single child is both first and last, so it gets both insets.
      if (childIterator.hasNext()) {
        extents.trailingOffset = 0.0D;
      }
      else {
        extents.trailingOffset = (adapter.getTrailing(insets) + savedTrailingOffset);
      }

      measureItem(child, adapter, extents);
      if (leading < extents.leadingExtent) {
        leading = extents.leadingExtent;
      }
      if (trailing < extents.trailingExtent) {
        trailing = extents.trailingExtent;
      }
    }
    if (!interrupted) {
      extents.leadingOffset = savedLeadingOffset;
      extents.trailingOffset = savedTrailingOffset;
      extents.leadingExtent = (adapter.getCrossLeading(insets) + leading);
    }
    extents.trailingExtent = (adapter.getCrossTrailing(insets) + trailing);
  }

  /**
   * Write-back runs while auto-update is still off; figures are re-enabled only afterwards.
   */
  public void endLayout(GraphView view)
  {
    clearLayout(view);
    restoreDeferredEdges(view);
  }

  /**
   * Only figures this layouter switched off are switched on; the set is then dropped so a second
   * call does nothing.
   */
  public void restoreDeferredEdges(GraphView view)
  {
    boolean altFlow = TableFigure.altFlow;
    if (this.suspendedFigures != null) {
      for (Iterator iterator = this.suspendedFigures.iterator(); iterator.hasNext(); ) {
        TableFigure table = (TableFigure)iterator.next();

        table.setAutoUpdate(true);
        if (altFlow) {
          return;
        }
      }
    }
    this.suspendedFigures = null;
  }

  /**
   * Clearing the model guards against writing back twice.
   */
  public void clearLayout(GraphView view) {
    if (this.model != null) {
      writeBackLayout(view);
      this.model = null;
    }
  }

  /**
   * Reads the computed grid and gives the surplus of the shared first and last lines over each
   * table figure's insets to the table's first and last leaf rows or columns. It then resizes the
   * row and column trees bottom up and withdraws the grid and cell map, putting back any earlier
   * providers.
   */
  private void writeBackLayout(GraphView view) {
    boolean altFlow = TableFigure.altFlow;

    boolean horizontal = !isFlipped();

    // Final size of the shared first line, which every table's header had to fit.
    double headerSize = horizontal ? this.grid.getRow(0).getHeight() : this.grid.getColumn(0).getWidth();

    ItemList lines = horizontal ? this.grid.getRows() : this.grid.getColumns();
    // Free-node lines exist only when buildGrid added them under this same test; they are dropped
    // from the list so they are not counted in the footer sum below.
    if (!this.model.getFreeNodes().isEmpty()) {
      // drop the spacing line and the line of the free nodes
      lines.remove(lines.size() - 1);
      lines.remove(lines.size() - 1);
    }

    Iterator tableIterator = this.model.getTables().iterator();
    tables:
    while (tableIterator.hasNext()) { Table table = (Table)tableIterator.next();

      Node tableNode = this.model.getNode(table);

      if (horizontal) {
        List rows = ((Extents)this.rowExtentsByTable.get(table)).leaves;
        int count = rows.size();
        TableFigure figure = lookupTableFigure(view, tableNode);
        double topInset = figure.getTopInset();
        // Lowering the first leaf row's leading amount makes it taller by the surplus. Example:
        // header 40, top inset 25 and leading 0 give leading -15, so that row grows by 15.
        if (topInset < headerSize) {
          TableRow firstRow = (TableRow)rows.get(0);
          CellInsets insets = (CellInsets)this.lineInsets.get(firstRow);
          this.lineInsets.put(firstRow, new CellInsets(insets.line, insets.leading - headerSize + topInset, insets.trailing));
        }

        // skip the header line and the table's own lines
        ListCell cell = lines.firstCell();
        for (int skipped = 0, skip = count + 1; skipped < skip; skipped++) {
          cell = cell.next();
          if (altFlow) {
            continue tables;
          }
        }
        // Every line after the table's own lines counts toward its footer, including shared lines
        // it has no row in and the last fixed line.
        double footerSize = 0.0D;
        while (cell != null) {
          footerSize += ((GridRow)cell.getInfo()).getHeight();
          cell = cell.next();
          if (altFlow) {
            continue tables;
          }
        }

        double bottomInset = figure.getBottomInset();
        // The same surplus rule, applied to the trailing amount of the last leaf row.
        if (bottomInset < footerSize) {
          TableRow lastRow = (TableRow)rows.get(count - 1);

          CellInsets insets = (CellInsets)this.lineInsets.get(lastRow);
          this.lineInsets.put(lastRow, new CellInsets(insets.line, insets.leading, insets.trailing - footerSize + bottomInset));
        }
      }
      else
      {
        // Flipped, the same correction is applied to the first and last leaf columns against the
        // left and right insets.
        List columns = ((Extents)this.columnExtentsByTable.get(table)).leaves;
        int count = columns.size();
        TableFigure figure = lookupTableFigure(view, tableNode);
        double leftInset = figure.getLeftInset();
        if (leftInset < headerSize) {
          TableColumn firstColumn = (TableColumn)columns.get(0);
          CellInsets insets = (CellInsets)this.lineInsets.get(firstColumn);
          this.lineInsets.put(firstColumn, new CellInsets(insets.line, insets.leading - headerSize + leftInset, insets.trailing));
        }

        ListCell cell = lines.firstCell();
        for (int skipped = 0, skip = count + 1; skipped < skip; skipped++) {
          cell = cell.next();
          if (altFlow) {
            continue tables;
          }
        }
        double footerSize = 0.0D;
        while (cell != null) {
          footerSize += ((GridColumn)cell.getInfo()).getWidth();
          cell = cell.next();
          if (altFlow) {
            continue tables;
          }
        }

        double rightInset = figure.getRightInset();
        if (rightInset < footerSize) {
          TableColumn lastColumn = (TableColumn)columns.get(count - 1);

          CellInsets insets = (CellInsets)this.lineInsets.get(lastColumn);
          this.lineInsets.put(lastColumn, new CellInsets(insets.line, insets.leading, insets.trailing - footerSize + rightInset));
        }
      }

      // Rows and columns are resized from the leaves up, using the grid line sizes and the
      // lineInsets amounts corrected above.
      Iterator rowIterator = table.getRows().iterator();
      while (rowIterator.hasNext()) {
        resizeRow((TableRow)rowIterator.next());

        if (altFlow) {
          break;
        }
      }

      Iterator columnIterator = table.getColumns().iterator();
      while (columnIterator.hasNext()) {
        resizeColumn((TableColumn)columnIterator.next());

        if (altFlow) {
          break;
        }
      }
    }

    // Extents are dropped; lineInsets and the grid stay until the next buildGrid replaces them.
    this.columnExtentsByTable = null;
    this.rowExtentsByTable = null;

    // The published grid is withdrawn, and an earlier provider is registered again if there was
    // one.
    view.removeDataProvider(CellGrid.GRID_KEY);
    if (this.savedGridProvider != null) {
      view.addDataProvider(CellGrid.GRID_KEY, this.savedGridProvider);
      this.savedGridProvider = null;
    }

    // The cell map is withdrawn and disposed before any earlier cell provider is put back.
    view.removeDataProvider(CellGrid.CELL_KEY);
    view.disposeNodeMap(this.cellMap);
    this.cellMap = null;
    if (this.savedCellProvider != null) {
      view.addDataProvider(CellGrid.CELL_KEY, this.savedCellProvider);
      this.savedCellProvider = null;
    }
  }

  /**
   * A leaf row's height is its grid row's final height less the recorded extra leading and
   * trailing. An inner row gets the sum of its children's heights plus its own top and bottom
   * insets. Example: children of 20 and 30 with insets 5 and 5 give 60.
   */
  private void resizeRow(TableRow row)
  {
    boolean altFlow = TableFigure.altFlow;
    if (row.getChildCount() == 0) {
      CellInsets insets = (CellInsets)this.lineInsets.get(row);
      row.setHeight(((GridRow)insets.line).getHeight() - insets.leading - insets.trailing);
      if (!altFlow) {
        return;
      }
    }
    double height = 0.0D;
    for (Iterator iterator = row.getChildren().iterator(); iterator.hasNext(); ) { TableRow child = (TableRow)iterator.next();

      resizeRow(child);
      height += child.getHeight();
      if (altFlow) {
        return;
      }
    }
    row.setHeight(row.getInsets().top + height + row.getInsets().bottom);
  }

  /**
   * Counterpart of resizeRow for columns, using grid column widths and left and right insets.
   */
  private void resizeColumn(TableColumn column)
  {
    boolean altFlow = TableFigure.altFlow;

    if (column.getChildCount() == 0) {
      CellInsets insets = (CellInsets)this.lineInsets.get(column);
      column.setWidth(((GridColumn)insets.line).getWidth() - insets.leading - insets.trailing);
      if (!altFlow) {
        return;
      }
    }
    double width = 0.0D;
    for (Iterator iterator = column.getChildren().iterator(); iterator.hasNext(); ) { TableColumn child = (TableColumn)iterator.next();

      resizeColumn(child);
      width += child.getWidth();
      if (altFlow) {
        return;
      }
    }
    column.setWidth(column.getInsets().left + width + column.getInsets().right);
  }

  /**
   * Used only on table nodes, whose visuals are taken to be TableFigures.
   */
  private static TableFigure lookupTableFigure(GraphView view, Node node)
  {
    return (TableFigure)lookupVisual(view, node);
  }

  private static NodeVisual lookupVisual(GraphView view, Node node)
  {
    return VisualLookup.find(view, node);
  }

  /**
   * Package-level access to the row extents map, which is null before the first build and after
   * write-back.
   */
  static Map getRowExtents(GridLayouter layouter)
  {
    return layouter.rowExtentsByTable;
  }

  /**
   * Package-level access to the column extents map, null on the same terms as getRowExtents.
   */
  static Map getColumnExtents(GridLayouter layouter) { return layouter.columnExtentsByTable; }

  static NodeVisual findVisual(GraphView view, Node node) {
    return lookupVisual(view, node);
  }
}
