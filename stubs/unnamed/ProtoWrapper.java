// Stand-in for protobuf-lite's GeneratedMessageLite.Builder of the MessageLiteBase copy.
package unnamed;

public class ProtoWrapper {
    public final MessageLiteBase defaultInstance;
    public MessageLiteBase instance;

    public ProtoWrapper(MessageLiteBase defaultInstance) {
        this.defaultInstance = defaultInstance;
        this.instance = (MessageLiteBase) defaultInstance.dynamicMethod(4);
    }
}
