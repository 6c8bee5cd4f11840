// Stand-in for the generated builder of ServerConfig (protobuf-lite).
package unnamed;

public final class ServerConfigBuilder extends MessageBuilder {
    public ServerConfigBuilder(ServerConfig defaultInstance) {
        super(defaultInstance);
    }
}
