// Stand-in for protobuf-lite's ExtensionRegistryLite as the app's renamed copy names it (no extensions are registered).
package unnamed;

public final class ExtensionRegistry {
    public static final ExtensionRegistry EMPTY = new ExtensionRegistry();
}
