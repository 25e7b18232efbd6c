/*
 * On each group start, adds namespace declarations and an xsi:schemaLocation attribute to the
 * output. Both come from maps in the context properties: ToplevelNamespaces and SchemaLocations.
 * The schema locations are written only when the WriteSchemaLocations flag is set.
 */
package graphml.io.events;

import java.util.Iterator;
import java.util.Map;

/** Helper class that performs supplemental schema stuff at the group level. */
class SchemaWriter extends WriteListenerAdapter {
  private SchemaWriter() {
  }

  private void writeNamespaces(WriteEvent context) {
    Map<?, ?> topLevelNamespaces = (Map<?, ?>) context.getContext()
      .getProperty("ToplevelNamespaces");
    NamespaceManager namespaces = context.getContext().getGraph().getNamespaceManager();

    // A missing map is skipped; each entry is declared with the string forms of its key and value.
    if (topLevelNamespaces != null)
      for (Map.Entry<?, ?> entry  : topLevelNamespaces.entrySet())
        namespaces.declareNamespace(entry.getKey()
          .toString(), entry.getValue().toString());
  }

  private void writeSchemaLocations(WriteEvent context) {
    Map schemaLocations = (Map) context.getContext()
      .getProperty("SchemaLocations");

    if (!(ContextProperties.getBoolean(context.getContext(), "WriteSchemaLocations")))
      return;

    // An empty or absent map writes no attribute at all.
    if ((schemaLocations == null) || (schemaLocations.size() <= 0))
      return;

    StringBuffer sb = new StringBuffer();
    Iterator it = schemaLocations.entrySet().iterator();

    // Joins entries as key, space, value, with one space between entries: {a=1, b=2} becomes "a 1
    // b 2". The size check above guarantees the first next() call has an entry.
    while (true) {
      Map.Entry entry = (Map.Entry) it.next();
      sb.append(entry.getKey()).append(" ").append(entry.getValue());

      if (!(it.hasNext()))
        break;

      sb.append(" ");
    }

    context.getContext().getGraph()
      .writePrefixedAttribute(
        "xsi", 
        "schemaLocation", 
        "http://www.w3.org/2001/XMLSchema-instance", 
        sb.toString());
  }

  public void onGroupStart(WriteEvent context) {
    writeNamespaces(context);
    writeSchemaLocations(context);
  }

  SchemaWriter(SyntheticMarker marker) {
    this();
  }
}
