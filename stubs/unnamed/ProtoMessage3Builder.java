// Stand-in for the generated builder of ProtoMessage3 (protobuf-lite).
package unnamed;

public final class ProtoMessage3Builder extends MessageBuilder {
    public ProtoMessage3Builder(ProtoMessage3 defaultInstance) {
        super(defaultInstance);
    }
}
