/*
 * Named tree node with a fixed depth and a name-to-child map created on the first addChild; adding
 * under an existing name replaces that child.
 */
package unnamed;

import java.util.HashMap;

public final class NamedNode extends NamedElement {
    public final int depth;

    public HashMap children = null;

    public NamedNode(String name, int depth) {
        super(name);
        this.depth = depth;
    }

    public final void addChild(String name, NamedNode child) {
        if (children == null) {
            children = new HashMap();
        }
        children.put(name, child);
    }
}
