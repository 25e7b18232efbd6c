/*
 * Wraps another GraphElementFactory; edges and realizers pass straight through to it. After each
 * delegated node creation, the read context may offer a preparation object of type l. Only then
 * does the new node get its grouping data on the graph: an id from getNodeKey, a group flag when
 * the group-node creation property is set, and a reference to the node chosen by getTargetNode.
 * The nodeValues map links nodes to their ids, so references can be resolved later.
 */
package graphml.io.serializers;

import b.c.a.Realizer;
import b.c.a.a.GraphElementFactory;
import b.c.a.a.ReadContext;
import b.c.a.a.l;
import b.graph.DataAcceptor;
import b.graph.DataProvider;
import b.graph.Graph;
import b.graph.GraphEdge;
import b.graph.GraphNode;
import b.i.keys.GroupingKeys;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * A simple {@link GraphElementFactory} implementation that delegates
 * to another factory instance.
 */

public class DelegatingRealizerFactory implements GraphElementFactory {
	private final GraphElementFactory delegate;
	/**
	 * Receives an entry for each node created while a preparation object was present; entries are
	 * never removed.
	 */
	private final Map nodeValues;
	
	/**
	 * Creates a new instance with the given delegate factory.
	 */
	public DelegatingRealizerFactory(final GraphElementFactory delegate) {
		this.delegate = delegate;
		this.nodeValues = new HashMap();
	}
	
	/** Gets the delegate of this instance. */
	public GraphElementFactory getDelegate() {
		return delegate;
	}
	
	/**
	 * The delegate for creating node instances.
	 * All parameters and properties are passed immediately to
	 * the delegate.
	 *
	 * After this call, the node preparation properties are set on the created node.
	 */
	public GraphNode createNode(final ReadContext context) {
		final GraphNode node = getDelegate().createNode(context);
	
		// The l Class is loaded once, cached in the static cachedClass field and used as the
		// lookup key.
		final l preparation = (l) context.lookup(((cachedClass == null) ? (cachedClass = loadClass( "b.c.a.a.l" ) ) : cachedClass ));
	
		if (preparation != null) {
			final Graph graph = context.getGraph();
	
			// set the id and record the node
			final Object nodeValue = registerNode(node);
			setNodeId(graph, node, nodeValue);
	
			if (preparation.hasProperty("y.io.graphml.input.CreationPropertyKeys.IS_GROUP_NODE")) {
				// set the group flag according to the passed information
				setGroupFlag(graph, node, true);
			}
			// Example: with context nodes [a, b, c], the new node's reference becomes b's recorded
			// key; with two or fewer nodes no reference is written.
			final GraphNode target = getTargetNode(context);
			if (target != null) {
				setNodeReference(graph, node, target);
			}
		}
		return node;
	}
	
	/**
	 * Creates an edge with the given source and target nodes, as well as the specified
	 * {@link Realizer} instances.
	 */
	public GraphEdge createEdge(final ReadContext context, final GraphNode source, final Realizer sourceRealizer, final GraphNode target, final Realizer targetRealizer) {
		return getDelegate().createEdge(context, source, sourceRealizer, target, targetRealizer);
	}
	
	/**
	 * Creates a {@link Realizer} instance for the given node.
	 */
	public Realizer createRealizer(final ReadContext context, final GraphNode node) {
		return getDelegate().createRealizer(context, node);
	}
	
	/**
	 * Looks up the reference target node. By default, this returns the second element
	 * of the context's node collection if it holds more than two elements.
	 */
	protected GraphNode getTargetNode(final ReadContext context) {
		// With [a, b] this returns null; with [a, b, c] it skips a and returns b. The cast
		// requires the collection to hold GraphNode objects.
		final Collection nodes = context.getNodes();
		if (nodes.size() > 2) {
			final Iterator it = nodes.iterator();
			it.next();
			return (GraphNode) it.next();
		}
		// no target yet...
		return null;
	}
	
	/**
	 * Creates the value that should be set as the id
	 * value for the given node.
	 */
	protected Object getNodeKey(final GraphNode node) {
		// Whatever this returns is stored both as the node's id and as the value other nodes'
		// references receive.
		return node;
	}
	
	private Object registerNode(final GraphNode node) {
		final Object key = getNodeKey(node);
		nodeValues.put(node, key);
		return key;
	}
	
	private Object lookupNode(final GraphNode node) {
		return nodeValues.get(node);
	}
	
	private void setNodeReference(final Graph graph, final GraphNode node, final GraphNode target) {
		final DataProvider referenceMap = graph.getDataProvider(GroupingKeys.NODE_REFERENCE_KEY);
		// A provider that is missing or does not accept values leaves the node without a
		// reference. A target never registered here yields a null reference value.
		if (referenceMap instanceof DataAcceptor) {
			final DataAcceptor mapper = (DataAcceptor) referenceMap;
			mapper.set(node, lookupNode(target));
		}
	}
	
	private static void setGroupFlag(final Graph graph, final GraphNode node, final boolean value) {
		final DataProvider groupMap = graph.getDataProvider(GroupingKeys.GROUP_KEY);
		if (groupMap instanceof DataAcceptor) {
			final DataAcceptor mapper = (DataAcceptor) groupMap;
			mapper.setBool(node, value);
		}
	}
	
	private static void setNodeId(final Graph graph, final GraphNode node, final Object value) {
		final DataProvider idMap = graph.getDataProvider(GroupingKeys.NODE_ID_KEY);
		if (idMap instanceof DataAcceptor) {
			final DataAcceptor mapper = (DataAcceptor) idMap;
			mapper.set(node, value);
		}
	}
	
	/**
	 * True only when all three grouping providers exist on the graph; whether they accept writes
	 * is not checked.
	 */
	static boolean hasAllKeys(final Graph graph) {
		return (graph.getDataProvider(GroupingKeys.NODE_ID_KEY) != null)
				&& (graph.getDataProvider(GroupingKeys.NODE_REFERENCE_KEY) != null)
				&& (graph.getDataProvider(GroupingKeys.GROUP_KEY) != null);
	}
	
	static Class cachedClass;

	static Class loadClass(String cacheString) {
		try {
			return Class.forName(cacheString);
		} catch (ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}
}
