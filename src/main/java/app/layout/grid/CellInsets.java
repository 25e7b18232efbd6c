/*
 * The grid line (GridRow or GridColumn) of a leaf TableRow or TableColumn, and the extra leading
 * and trailing amounts that write-back subtracts from the line's final size.
 */
package app.layout.grid;

class CellInsets {
  final Object line;
  final double leading;
  final double trailing;

  CellInsets(Object line, double leading, double trailing) {
    this.line = line;
    this.leading = leading;
    this.trailing = trailing;
  }
}
