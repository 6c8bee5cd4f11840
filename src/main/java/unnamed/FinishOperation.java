/*
 * Builder whose finish call first ensures the builder is mutable, then clears its held instance as
 * a BuiltMessage.
 */
package unnamed;

public final class FinishOperation extends MessageBuilderBase {
    public final void finish() {
        ensureMutable();
        BuiltMessage.clear((BuiltMessage) instance);
    }

    public FinishOperation(MessageBase defaultInstance) {
        super(defaultInstance);
    }
}
