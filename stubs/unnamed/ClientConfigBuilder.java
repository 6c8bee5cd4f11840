// Stand-in for the generated builder of ClientConfig (protobuf-lite).
package unnamed;

public final class ClientConfigBuilder extends MessageBuilder {
    public ClientConfigBuilder(ClientConfig defaultInstance) {
        super(defaultInstance);
    }
}
