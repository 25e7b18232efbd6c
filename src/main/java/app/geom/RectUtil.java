/*
 * Rectangle helpers.
 */
package app.geom;

import java.awt.geom.Rectangle2D;

public final class RectUtil {
  private RectUtil() {
  }

  /**
   * Stores the union of a and b in dest, which may be a or b. A rectangle with a negative width or
   * height is empty and adds nothing; one of zero width or height, such as a line, still counts.
   */
  public static void union(Rectangle2D a, Rectangle2D b, Rectangle2D dest) {
    if (isEmpty(a)) {
      dest.setRect(b);
    } else if (isEmpty(b)) {
      dest.setRect(a);
    } else {
      double x = Math.min(a.getX(), b.getX());
      double y = Math.min(a.getY(), b.getY());
      double maxX = Math.max(a.getMaxX(), b.getMaxX());
      double maxY = Math.max(a.getMaxY(), b.getMaxY());
      dest.setRect(x, y, maxX - x, maxY - y);
    }
  }

  private static boolean isEmpty(Rectangle2D r) {
    return r.getWidth() < 0.0 || r.getHeight() < 0.0;
  }
}
