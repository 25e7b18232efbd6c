/*
 * Tests of node configurations: registering, looking up, applying and removing them.
 */
package app.table;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * The registry comes from a static factory, so it is shared across tests. That is why each test
 * removes the names it registered before it ends.
 */
class ConfigurationRegistryTest {
  /**
   * Counts configurationChanged calls, so a test can see how many times a configuration really
   * took effect.
   */
  static class Counting extends ConfigurableNodeRealizer {
    int changes;

    protected void configurationChanged() {
      changes++;
    }
  }

  /**
   * A view that counts repaint calls. Once it is added to the graph, it shows whether a
   * configuration change repaints the graph's views.
   */
  static class CountingView extends Component {
    int repaints;

    public void repaint() {
      repaints++;
    }
  }

  final ConfigurationRegistry registry = ConfigurableNodeRealizer.getFactory();

  @Test
  void registersLooksUpAppliesAndRemoves() {
    Object[] configured = new Object[1];
    // The painter writes the realizer it is applied to into configured[0]. This lets the test
    // check that setConfiguration runs the painter on that very realizer.
    MovableNodePainter painter = r -> configured[0] = r;
    NodeShape shape = new NodeShape() {};
    // Each map is keyed by an interface class, and lookupConfiguration fetches a value by
    // configuration name plus that class.
    Map map = registry.createConfigurationMap();
    map.put(MovableNodePainter.class, painter);
    map.put(NodeShape.class, shape);
    registry.registerConfiguration("round", map);
    assertSame(shape, registry.lookupConfiguration("round", NodeShape.class));
    assertSame(painter, registry.lookupConfiguration("round", MovableNodePainter.class));
    assertTrue(registry.getConfigurationNames().contains("round"));

    VisualGraph graph = new VisualGraph();
    CountingView view = new CountingView();
    graph.addView(view);
    Counting realizer = new Counting();
    // The realizer is placed in the graph so that a change to it can reach the counting view.
    graph.createNode(realizer);
    // One setConfiguration call gives exactly one painter run, one configurationChanged and one
    // repaint.
    realizer.setConfiguration("round");
    assertSame(realizer, configured[0]);
    assertEquals(1, realizer.changes);
    assertEquals(1, view.repaints);

    registry.removeConfiguration("round");
    assertFalse(registry.getConfigurationNames().contains("round"));
    // Once its name is removed, a configuration can no longer be set; setting it throws rather
    // than keeping the old one.
    assertThrows(IllegalArgumentException.class, () -> realizer.setConfiguration("round"));
  }

  @Test
  void lookupMissesReRegistrationAndReapply() {
    NodeShape first = new NodeShape() {};
    NodeShape second = new NodeShape() {};
    Map map = registry.createConfigurationMap();
    map.put(NodeShape.class, first);
    registry.registerConfiguration("plain", map);
    // A class not in the map, or an unknown name, returns null rather than throwing.
    assertNull(registry.lookupConfiguration("plain", NodeBorder.class));
    assertNull(registry.lookupConfiguration("plain", String.class));
    assertNull(registry.lookupConfiguration("missing", NodeShape.class));

    map = registry.createConfigurationMap();
    map.put(NodeShape.class, second);
    // Registering a name a second time replaces its map, so lookups now return second.
    registry.registerConfiguration("plain", map);
    assertSame(second, registry.lookupConfiguration("plain", NodeShape.class));

    Counting realizer = new Counting();
    realizer.setConfiguration("plain");
    // Setting the same name again does not count as a change, so changes stays at 1. This holds
    // even for a realizer outside any graph.
    realizer.setConfiguration("plain");
    assertEquals(1, realizer.changes);
    registry.removeConfiguration("plain");
  }
}
