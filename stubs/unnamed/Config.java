// Stand-in for a protobuf-lite message of the app's renamed protobuf copy: the config part of ProtoMessage2.
package unnamed;

public final class Config {
    private static final Config DEFAULT_INSTANCE = new Config();

    public static Config getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
