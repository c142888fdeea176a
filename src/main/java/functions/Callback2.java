/*
 * The two-argument form of Callback1, also untyped, so callers cast the result.
 */
package functions;

public interface Callback2 {
    Object invoke(Object p1, Object p2);
}
