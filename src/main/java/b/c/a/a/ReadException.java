/*
 * A document that cannot be read.
 */
package b.c.a.a;

public class ReadException extends Exception {
  public ReadException(String message, Throwable cause) {
    super(message, cause);
  }
}
