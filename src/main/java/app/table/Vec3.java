/*
 * Mutable holder of three doubles; its private constructor lets no other class create one.
 */
package app.table;

/**
 * Holder for three double components.
 */
final class Vec3 {
  double x;
  double y;
  double z;

  private Vec3() {
  }
}
