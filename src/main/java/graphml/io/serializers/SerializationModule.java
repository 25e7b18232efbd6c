/*
 * Installs the edge paths into a GraphML writer and reader. Writing, its ContextRegistrar declares
 * the path key, its DispatcherRegistrar writes each edge's path, and its DefaultEdgeSerializer turns
 * a path into DefaultEdge/Path/Point elements. Reading, its ElementHandler accepts that key and the
 * same serializer reads the elements back into the edge's path.
 */
package graphml.io.serializers;

import b.c.a.HandlerPriority;
import b.c.a.a.GraphmlReader;
import graphml.io.events.GraphmlWriter;

/** Configures writers and readers for the paths of a {@link b.i.LayoutGraph}'s edges. */
public class SerializationModule {
	private final DefaultEdgeSerializer serializer = new DefaultEdgeSerializer(null);

	public SerializationModule() {
	}

	/**
	 * Lets the writer declare the path key, write each edge's path and serialize the paths.
	 */
	public void configure(final GraphmlWriter writer) {
		writer.addRegistrationListener(new ContextRegistrar(this));
		writer.addRegistrationListener(new DispatcherRegistrar(this));
		writer.addRegistrationListener(registry -> registry.addHandler(serializer, HandlerPriority.CONTEXT));
	}

	/**
	 * Lets the reader accept the path key and read each edge's path into the reader's graph. When
	 * that graph carries all three grouping maps, the reader's factory is wrapped so that reading
	 * fills them.
	 */
	public void configure(final GraphmlReader reader) {
		reader.addElementQueryListener(new ElementHandler(this));
		reader.addReadHandler(serializer);
		if (DelegatingRealizerFactory.hasAllKeys(reader.getGraph())) {
			reader.setFactory(new DelegatingRealizerFactory(reader.getFactory()));
		}
	}
}
