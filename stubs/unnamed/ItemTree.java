// Stand-in for a tree of items a Compose layout renders with its content lambda.
package unnamed;

public class ItemTree {
}
