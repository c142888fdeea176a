/*
 * A callback with no arguments; get returns an untyped Object that callers cast.
 */
package functions;

public interface Supplier {
    Object get();
}
