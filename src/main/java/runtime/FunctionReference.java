/*
 * Keeps only the bound receiver. The arity, owner, name, signature and flags are accepted but not
 * stored.
 */
package runtime;

/**
 * A reference to a function, bound to the receiver it is called on.
 */
public abstract class FunctionReference {
    public final Object receiver;

    public FunctionReference(int arity, Object boundReceiver, Class owner, String name, String signature, int flags, int extraFlags) {
        this.receiver = boundReceiver;
    }
}
