/*
 * A number made from two longs when a class registers its key. It only mixes numbers: it reads no
 * text from the source it is given and decodes nothing.
 */
package app.table;

import com.jetbrains.b.a.d;

final class BitKey {
  private final long bits;

  private BitKey(long bits) {
    this.bits = bits;
  }

  static BitKey register(long high, long low, d source) {
    return new BitKey(high ^ Long.rotateLeft(low, 29));
  }

  long mix(long value) {
    return bits ^ value;
  }
}
