/*
 * The value types a GraphML key may declare (attr.type).
 */
package graphml.io.events;

enum ValueType {
  BOOLEAN, INT, LONG, FLOAT, DOUBLE, STRING
}
