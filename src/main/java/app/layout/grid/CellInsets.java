/*
 * The grid line (GridRow or GridColumn) of a leaf TableRow or TableColumn, and the extra leading
 * and trailing amounts that write-back subtracts from the line's final size.
 */
package app.layout.grid;

class CellInsets {
  final Object cell;
  final double leading;
  final double trailing;

  CellInsets(Object cell, double leading, double trailing) {
    this.cell = cell;
    this.leading = leading;
    this.trailing = trailing;
  }
}
