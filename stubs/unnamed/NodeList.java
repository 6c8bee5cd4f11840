// Stand-in for Compose's mutable vector as its layout code uses it: content array and size.
package unnamed;

import java.util.Arrays;

public final class NodeList {
    public Object[] content;
    public int size;

    public NodeList(Object[] content) {
        this.content = content;
    }

    public void add(Object element) {
        if (size == content.length) {
            content = Arrays.copyOf(content, Math.max(16, size * 2));
        }
        content[size++] = element;
    }

    public void clear() {
        Arrays.fill(content, 0, size, null);
        size = 0;
    }
}
