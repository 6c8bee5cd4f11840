// Stand-in for Compose's EditCommand as Java can implement it (its buffer's members are internal).
package unnamed;

public interface TextEditCommand {
    void applyTo(TextEditBuffer buffer);
}
