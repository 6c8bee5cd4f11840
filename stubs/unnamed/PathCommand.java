// Stand-in for Compose's PathNode as the renamed copy of its nodes extends it (the real constructor is not public): the node's curve flags.
package unnamed;

public abstract class PathCommand {
    public final int flags;

    public PathCommand(int flags) {
        this.flags = flags;
    }
}
