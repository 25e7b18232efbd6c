/*
 * Writes each edge's path, as the LayoutGraph being written holds it, inside a <data> element of
 * the path key; the ContextWriters of the write turn the path into elements. The data events are
 * fired through the write's dispatcher around what goes inside that element.
 */
package graphml.io.serializers;

import b.graph.GraphEdge;
import b.i.LayoutGraph;
import b.i.ad;
import graphml.io.events.GraphMLIOException;
import graphml.io.events.GraphmlContext;
import graphml.io.events.GraphmlWriter;
import graphml.io.events.WriteEvent;
import graphml.io.events.WriteListenerAdapter;
import graphml.io.events.XmlWriter;

/** Writes the path data of each edge. */
class DispatcherService extends WriteListenerAdapter {
	/**
	 * Edges of a graph that is not a LayoutGraph have no path and get no data.
	 */
	public void onEdgeStart(final WriteEvent event) throws GraphMLIOException {
		final GraphmlContext context = event.getContext();
		if (!(context.getProperties() instanceof LayoutGraph)) {
			return;
		}
		final GraphEdge edge = (GraphEdge) context.getElements().iterator().next();
		final XmlWriter writer = context.getGraph();
		writer.startElement("data", GraphmlWriter.GRAPHML_NS);
		writer.writeAttribute("key", ContextService.PATH_KEY);
		context.getDispatcher().fireDataStart(event);
		context.readProperty(context, ((LayoutGraph) context.getProperties()).getPath(edge), ad.class);
		context.getDispatcher().fireDataEnd(event);
		writer.endElement();
	}
}
