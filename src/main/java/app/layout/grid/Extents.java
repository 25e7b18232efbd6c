/*
 * What GridLayouter measures of one table's row or column trees: the leaves in order, the offsets
 * (ancestor insets, as Insets) recorded for each leaf, the header and footer depth across the axis
 * (leading and trailing extent) and, while measuring, the offsets handed down to the current item.
 */
package app.layout.grid;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class Extents {
  final List leaves = new ArrayList();
  final Map offsets = new HashMap();
  double leadingExtent;
  double trailingExtent;
  double leadingOffset;
  double trailingOffset;
}
