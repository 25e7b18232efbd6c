/*
 * Declares an empty package-private class with no members, visible only inside this package.
 */
package app.table;

class CoreStub {}
