// Stand-in for Compose's SemanticsProperties under its R8 name: the traversal-group key.
package unnamed;

public final class b54 {
    public static final Object n = "IsTraversalGroup";

    private b54() {
    }
}
