/*
 * The priorities under which handlers are registered in a HandlerRegistry; handlers of an earlier
 * priority come out first.
 */
package b.c.a;

public enum HandlerPriority {
  CONTEXT,
  DISPATCHER
}
