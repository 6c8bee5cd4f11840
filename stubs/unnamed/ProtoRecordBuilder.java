// Stand-in for the generated builder of ProtoRecord (protobuf-lite).
package unnamed;

public final class ProtoRecordBuilder extends MessageBuilder {
    public ProtoRecordBuilder(ProtoRecord defaultInstance) {
        super(defaultInstance);
    }
}
