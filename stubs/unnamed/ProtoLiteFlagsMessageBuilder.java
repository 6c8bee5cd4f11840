// Stand-in for the generated builder of ProtoLiteFlagsMessage (protobuf-lite).
package unnamed;

public final class ProtoLiteFlagsMessageBuilder extends ProtoWrapper {
    public ProtoLiteFlagsMessageBuilder(ProtoLiteFlagsMessage defaultInstance) {
        super(defaultInstance);
    }
}
