/*
 * Declares a public interface with a no-argument String method and a long-to-String method.
 */
package com.jetbrains.b.a;

public interface d {

    String b();

    String a(long value);
}
