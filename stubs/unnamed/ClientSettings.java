// Stand-in for a piece of the ads SDK's internal dependency graph: the client settings.
package unnamed;

public class ClientSettings {
    private static final ClientSettings DEFAULT_INSTANCE = new ClientSettings();

    /** The default settings (the default instance of the settings message). */
    public static ClientSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
