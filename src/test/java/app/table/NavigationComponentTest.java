/*
 * Navigation: a click on each arrow button moves the canvas center one scroll step, divided by
 * the zoom when the step scales with zoom; a pressed button runs its action's timer.
 */
package app.table;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.geom.Point2D;
import java.util.Map;

import javax.swing.JButton;

import org.junit.jupiter.api.Test;

class NavigationComponentTest {
  @Test
  void clickMovesCenterByStep() {
    GraphCanvas canvas = new GraphCanvas(new VisualGraph());
    NavigationComponent nav = new NavigationComponent(canvas);
    nav.setScrollStep(20);
    canvas.setZoom(2);
    Map<String, Point2D> moves = Map.of("Navigate Up", new Point2D.Double(0, -20),
        "Navigate Right", new Point2D.Double(20, 0), "Navigate Down", new Point2D.Double(0, 20),
        "Navigate Left", new Point2D.Double(-20, 0));
    for (double scale : new double[] {1, 0.5}) {
      nav.setStepScalesWithZoom(scale != 1);
      for (Component c : nav.getComponents()) {
        JButton button = (JButton) c;
        Point2D move = moves.get(button.getToolTipText());
        canvas.setCenter(100, 100);
        button.doClick(0);
        assertEquals(new Point2D.Double(100 + move.getX() * scale, 100 + move.getY() * scale),
            canvas.getCenter());
        assertFalse(((NavigateAction) button.getAction()).getTimer().isRunning());
      }
    }
    JButton up = (JButton) nav.getComponent(0);
    up.getModel().setPressed(true);
    assertTrue(((NavigateAction) up.getAction()).getTimer().isRunning());
    up.getModel().setPressed(false);
    assertFalse(((NavigateAction) up.getAction()).getTimer().isRunning());
  }
}
