// Stand-in for protobuf-lite's GeneratedMessageLite.DefaultInstanceBasedParser (the app's renamed copy).
package unnamed;

public final class DefaultParser implements MessageParser {
    public final ProtoBase2 defaultInstance;

    public DefaultParser(ProtoBase2 defaultInstance) {
        this.defaultInstance = defaultInstance;
    }
}
