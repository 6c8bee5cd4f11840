// Stand-in for the generated builder of ProtoMessage2 (protobuf-lite).
package unnamed;

public final class ProtoMessage2Builder extends MessageBuilder {
    public ProtoMessage2Builder(ProtoMessage2 defaultInstance) {
        super(defaultInstance);
    }
}
