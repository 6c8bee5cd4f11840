// Stand-in for the generated builder of ProtoConfig (protobuf-lite).
package unnamed;

public final class ProtoConfigBuilder {
    public final ProtoConfig defaultInstance;

    public ProtoConfigBuilder(ProtoConfig defaultInstance) {
        this.defaultInstance = defaultInstance;
    }
}
