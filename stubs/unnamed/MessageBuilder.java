// Stand-in for protobuf-lite's GeneratedMessageLite.Builder (the app's renamed copy) over a ProtoBase2 message.
package unnamed;

public class MessageBuilder {
    public final ProtoBase2 defaultInstance;
    public ProtoBase2 instance;

    public MessageBuilder(ProtoBase2 defaultInstance) {
        this.defaultInstance = defaultInstance;
        this.instance = (ProtoBase2) defaultInstance.dynamicMethod(4, null);
    }

    /** The instance is created mutable in the constructor, so there is nothing to copy first. */
    public void ensureMutable() {
    }

    public ProtoBase2 build() {
        return instance;
    }
}
