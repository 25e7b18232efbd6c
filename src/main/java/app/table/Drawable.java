/*
 * Something painted over a GraphCanvas's nodes, in world coordinates, with the area it covers.
 */
package app.table;

import java.awt.Graphics2D;
import java.awt.Rectangle;

public interface Drawable {
  void paint(Graphics2D g);

  Rectangle getBounds();
}
