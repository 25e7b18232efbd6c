/*
 * Keeps named node configurations, each a set of delegate objects looked up by their type's Class
 * token. registerConfiguration builds a configuration from a map and stores it under its name.
 * lookupConfiguration and requireConfiguration read it back, and applyConfiguration assigns it to
 * a realizer and refreshes that realizer. The default configuration is a separate field and is
 * never put into the map. A lookup of its name therefore fails unless a configuration with that
 * name is registered.
 */
package app.table;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import app.table.hierarchy.NodeAdoptionPolicy;

/**
 * Registry for node configurations. Contains a default configuration and
 * supports registering and removing configurations at run time.
 */
public final class ConfigurationRegistry {

	private final NodeConfiguration defaultConfiguration = new NodeConfiguration("DEFAULT");
	private static final long KEY = BitKey.register(-2970309036651781084L, 6975798014609768020L, null)
			.mix(240290255401556L);
	/**
	 * Raw map from configuration name to NodeConfiguration.
	 */
	Map configurations = new HashMap();
	/**
	 * An unmodifiable view of the map's keys, so it tracks later registrations and removals while
	 * rejecting changes made through it.
	 */
	Set configurationNames = Collections.unmodifiableSet(configurations.keySet());

	ConfigurationRegistry() {
		long KEY_1 = KEY ^ 0x674d379ccb3aL;
	}

	/**
	 * Returns an empty map for the caller to fill with Class-to-delegate entries before calling
	 * registerConfiguration.
	 */
	public Map createConfigurationMap() {
		return new HashMap();
	}
	/**
	 * A name that is already registered is replaced, because HashMap.put overwrites the earlier
	 * entry.
	 */
	public void registerConfiguration(String configName, Map delegateImplementations) {
		NodeConfiguration cfg = createConfiguration(configName, delegateImplementations);
		configurations.put(configName, cfg);
	}
	/**
	 * Looks up the delegate implementation of the given type in the given
	 * configuration.
	 * @param configurationName The name of the requested configuration
	 * @param type The type of the requested delegate implementation
	 * @return <code>null</code> when the given configurationName does not
	 *         denote a registered configuration or when there is no
	 *         implementation registered for the requested type.
	 */
	public Object lookupConfiguration(String configurationName, Class type) {
		long KEY_1 = KEY ^ 0x5a4e6f4b14dL;
		NodeConfiguration config = (NodeConfiguration) configurations.get(configurationName);
		if (config == null) {
			return null;
		}
		// Types are compared by identity, so only the exact Class tokens below match. A subtype or
		// any other class returns null even if a delegate fits it.
		if (type == ThinNodePainter.class) {
			return config.thinNodePainter;
		}
		if (type == NodePainter.class) {
			return config.nodePainter;
		}
		if (type == NodeBorder.class) {
			return config.border;
		}
		if (type == NodeShape.class) {
			return config.shape;
		}
		if (type == NodeLabelModel.class) {
			return config.nodeLabelModel;
		}
		if (type == ModelParameter.class) {
			return config.modelParameter;
		}
		if (type == AutoBoundsFeature.class) {
			return config.autoBoundsFeature;
		}
		if (type == Geometry.class) {
			return config.geometry;
		}
		if (type == NodeContext.class) {
			return config.nodeContext;
		}
		if (type == Handler.class) {
			return config.userDataHandler;
		}
		if (type == NodeMover.class) {
			return config.nodeMover;
		}
		if (type == NodeAdoptionPolicy.class) {
			return config.nodeAdoptionPolicy;
		}
		if (type == ArbitraryNodeGraphView.class) {
			return config.arbitraryNodeGraphView;
		}
		if (type == MovableNodePainter.class) {
			return config.movableNodePainter;
		}
		if (type == NodeDimensionsFeature.class) {
			return config.nodeDimensionsFeature;
		}
		if (type == DetailedShaper.class) {
			return config.detailedShaper;
		}
		if (type == AdjacencyProperty.class) {
			return config.adjacencyProperty;
		}
		return null;
	}

	NodeConfiguration getDefaultConfiguration() {
		return defaultConfiguration;
	}

	/**
	 * Unlike lookupConfiguration, an unknown name throws IllegalArgumentException here instead of
	 * returning null.
	 */
	NodeConfiguration requireConfiguration(String configurationName) {
		long KEY_1 = KEY ^ 0xd754397ab8L;
		NodeConfiguration cfg = ((NodeConfiguration) configurations.get(configurationName));
		if (cfg == null) {
			throw new IllegalArgumentException(
					"Given configuration for GenericNodeRealizer does not exist: \"" + configurationName
							+ "\"");
		}
		return cfg;
	}

	/**
	 * Comparison is by reference, so applying the configuration the node already holds triggers no
	 * refresh.
	 */
	public void applyConfiguration(ConfigurableNodeRealizer subject, String configurationName) {
		NodeConfiguration config = requireConfiguration(configurationName);
		if (subject.configuration != config) {
			subject.configuration = config;
			refreshNode(subject);
		}
	}

	public Set getConfigurationNames() {
		return configurationNames;
	}

	public void removeConfiguration(String configurationName) {
		configurations.remove(configurationName);
	}

	/**
	 * The movable painter, if present, is configured first, before the realizer is told of the
	 * change and repainted.
	 */
	static void refreshNode(ConfigurableNodeRealizer node) {
		MovableNodePainter nodePainter = node.configuration.movableNodePainter;

		if (nodePainter != null) {
			nodePainter.configure(node);
		}

		node.configurationChanged();
		node.repaint();
	}

	/**
	 * The new configuration belongs to this node only and is never put into the registry.
	 */
	static void applyNewConfiguration(ConfigurableNodeRealizer node, String configurationName, Map delegateImplementations) {
		node.configuration = createConfiguration(configurationName, delegateImplementations);
		refreshNode(node);
	}

	/**
	 * A type missing from the map leaves its field null. A value whose type does not match its
	 * Class key fails here with ClassCastException.
	 */
	private static NodeConfiguration createConfiguration(String configurationName, Map delegateImplementations) {
		long KEY_1 = KEY ^ 0x30e4656c3620L;
		NodeConfiguration config = new NodeConfiguration(configurationName);

		config.thinNodePainter = (ThinNodePainter) delegateImplementations.get(ThinNodePainter.class);
		config.nodePainter = (NodePainter) delegateImplementations.get(NodePainter.class);
		config.border = (NodeBorder) delegateImplementations.get(NodeBorder.class);
		config.shape = (NodeShape) delegateImplementations.get(NodeShape.class);
		config.nodeLabelModel = (NodeLabelModel) delegateImplementations.get(NodeLabelModel.class);
		config.modelParameter = (ModelParameter) delegateImplementations.get(ModelParameter.class);
		config.autoBoundsFeature = (AutoBoundsFeature) delegateImplementations.get(AutoBoundsFeature.class);
		config.geometry = (Geometry) delegateImplementations.get(Geometry.class);
		config.nodeContext = (NodeContext) delegateImplementations.get(NodeContext.class);
		config.userDataHandler = (Handler) delegateImplementations.get(Handler.class);
		config.nodeMover = (NodeMover) delegateImplementations.get(NodeMover.class);
		config.nodeAdoptionPolicy = (NodeAdoptionPolicy) delegateImplementations.get(NodeAdoptionPolicy.class);
		config.arbitraryNodeGraphView = (ArbitraryNodeGraphView) delegateImplementations
				.get(ArbitraryNodeGraphView.class);
		config.movableNodePainter = (MovableNodePainter) delegateImplementations.get(MovableNodePainter.class);
		config.nodeDimensionsFeature = (NodeDimensionsFeature) delegateImplementations
				.get(NodeDimensionsFeature.class);
		config.detailedShaper = (DetailedShaper) delegateImplementations.get(DetailedShaper.class);
		config.adjacencyProperty = (AdjacencyProperty) delegateImplementations.get(AdjacencyProperty.class);

		return config;
	}
}
