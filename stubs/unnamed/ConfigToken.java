// Stand-in for a Google SDK's config token handed to its provider builder.
package unnamed;

public final class ConfigToken {
}
