/*
 * An action that pans a NavigationComponent's view one scroll step per timer tick in a fixed
 * direction. The direction code sets the tooltip text in the constructor and the step in
 * actionPerformed. The action listens to its own timer, so starting and stopping that timer starts
 * and stops repeated panning.
 */
package app.table;

import java.awt.event.ActionEvent;
import java.awt.geom.Point2D;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.Timer;

/**
 * Repeatedly moves the view of a {@link NavigationComponent} in one direction.
 */
class NavigateAction extends AbstractAction {
  final Timer timer;
  private final byte direction;
  private final NavigationComponent owner;
  private static final long KEY_0;

  static {
    KEY_0 = BitKey.register(-4253038553591300319L, 8845902576686579328L, null).mix(
        58781568149385L);
  }

  public NavigateAction(NavigationComponent owner, byte direction, Icon icon) {
    long KEY_1 = KEY_0 ^ 0x78c045f77f16L;
    boolean flag2 = NodeRealizer.flowFlag;
    this.owner = owner;
    this.direction = direction;

    if (icon != null) {
      putValue(Action.SMALL_ICON, icon);
    }

    // 1 = up, 4 = right, 8 = left, any other value = down
    switch (direction) {
      case 1:
        putValue(Action.SHORT_DESCRIPTION, "Navigate Up");

        if (!flag2) {
          break;
        }

      case 4:
        putValue(Action.SHORT_DESCRIPTION, "Navigate Right");

        if (!flag2) {
          break;
        }

      default:
        putValue(Action.SHORT_DESCRIPTION, "Navigate Down");

        if (!flag2) {
          break;
        }

      case 8:
        putValue(Action.SHORT_DESCRIPTION, "Navigate Left");
    }

    // After a first tick 300 ms after start, the action repeats every 30 ms, about 33 steps per
    // second.
    timer = new Timer(30, this);
    timer.setRepeats(true);
    timer.setInitialDelay(300);
  }

  public void actionPerformed(ActionEvent event) {
    boolean flag3 = NodeRealizer.flowFlag;

    Point2D currentPos = owner.view.getCenter();
    double scrollStep = owner.getScrollStep();
    double dx;
    double dy;

    // 1 = up, 4 = right, 8 = left, any other value = down
    switch (direction) {
      case 1:
        dx = 0.0;
        dy = -1.0 * scrollStep;

        if (!flag3) {
          break;
        }

      case 4:
        dx = 1.0 * scrollStep;
        dy = 0.0;

        if (!flag3) {
          break;
        }

      default:
        dx = 0.0;
        dy = 1.0 * scrollStep;

        if (!flag3) {
          break;
        }

      case 8:
        dx = -1.0 * scrollStep;
        dy = 0.0;
    }

    // When the step scales with zoom it is divided by the zoom. With a step of 20 at zoom 2, the
    // center moves 10 units, so the shift on screen stays the same at any zoom.
    if (NavigationComponent.scalesWithZoom(owner)) {
      dx = dx / (owner.view.getZoom());
      dy = dy / (owner.view.getZoom());
    }

    owner.view.setCenter(currentPos.getX() + dx, currentPos.getY() + dy);
    // The center is set first, then the view is updated so the new position is shown.
    owner.view.updateView();
  }

  /**
   * @return Returns the direction.
   */
  public byte getDirection() {
    return this.direction;
  }

  /**
   * @return Returns the timer.
   */
  public Timer getTimer() {
    return this.timer;
  }
}
