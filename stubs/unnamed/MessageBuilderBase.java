// Stand-in for protobuf-lite's GeneratedMessageLite.Builder over a MessageBase message (the app's renamed copy).
package unnamed;

public class MessageBuilderBase {
    public final MessageBase defaultInstance;
    public Object instance;
    public boolean isBuilt;

    public MessageBuilderBase(MessageBase defaultInstance) {
        this.defaultInstance = defaultInstance;
        this.instance = defaultInstance;
        this.isBuilt = true;
    }

    /** Leaves the builder on its own copy before a change. */
    public final void ensureMutable() {
        this.isBuilt = false;
    }
}
