/*
 * Four arrow buttons that pan a GraphCanvas, one NavigateAction each (1 up, 4 right, 2 down,
 * 8 left). A click moves the center one scroll step; while a button is held down its action's
 * timer repeats the step. When the step scales with zoom, NavigateAction divides it by the zoom.
 */
package app.table;

import java.awt.BorderLayout;

import javax.swing.ButtonModel;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.plaf.basic.BasicArrowButton;

public class NavigationComponent extends JPanel {
  final GraphCanvas view;
  private double scrollStep = 20.0;
  private boolean stepScalesWithZoom;

  public NavigationComponent(GraphCanvas view) {
    super(new BorderLayout());
    this.view = view;
    add(button(1, SwingConstants.NORTH), BorderLayout.NORTH);
    add(button(4, SwingConstants.EAST), BorderLayout.EAST);
    add(button(2, SwingConstants.SOUTH), BorderLayout.SOUTH);
    add(button(8, SwingConstants.WEST), BorderLayout.WEST);
  }

  private JButton button(int direction, int arrow) {
    NavigateAction action = new NavigateAction(this, (byte) direction, null);
    JButton button = new BasicArrowButton(arrow);
    button.setAction(action);
    // The button fires the action once on release; the timer runs only while it is pressed.
    ButtonModel model = button.getModel();
    model.addChangeListener(e -> {
      if (model.isPressed()) {
        action.timer.start();
      } else {
        action.timer.stop();
      }
    });
    return button;
  }

  public double getScrollStep() {
    return scrollStep;
  }

  public void setScrollStep(double scrollStep) {
    this.scrollStep = scrollStep;
  }

  public void setStepScalesWithZoom(boolean scales) {
    stepScalesWithZoom = scales;
  }

  static boolean scalesWithZoom(NavigationComponent owner) {
    return owner.stepScalesWithZoom;
  }
}
