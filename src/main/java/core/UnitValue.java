/*
 * A single shared instance; the private constructor keeps it the only one.
 */
package core;

/**
 * The value a callback returns when it has nothing else to return.
 */
public final class UnitValue {
    public static final UnitValue unit = new UnitValue();

    private UnitValue() {
    }
}
