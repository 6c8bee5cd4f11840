// Stand-in for a protobuf-lite message of the app's renamed protobuf copy: the settings part of ServerConfig.
package unnamed;

public final class ServerSettings {
    private static final ServerSettings DEFAULT_INSTANCE = new ServerSettings();

    public static ServerSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
