// Stand-in for the generated builder of ProtoMessage4 (protobuf-lite).
package unnamed;

public final class ProtoMessage4Builder {
    public final ProtoMessage4 defaultInstance;

    public ProtoMessage4Builder(ProtoMessage4 defaultInstance) {
        this.defaultInstance = defaultInstance;
    }
}
