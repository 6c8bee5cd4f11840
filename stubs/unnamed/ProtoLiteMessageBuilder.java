// Stand-in for the generated builder of ProtoLiteMessage (protobuf-lite).
package unnamed;

public final class ProtoLiteMessageBuilder extends ProtoWrapper {
    public ProtoLiteMessageBuilder(ProtoLiteMessage defaultInstance) {
        super(defaultInstance);
    }
}
