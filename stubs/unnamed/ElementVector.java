// Stand-in for Compose runtime's MutableVector: a growable array of elements with a public size.
package unnamed;

import java.util.Arrays;

public final class ElementVector {
    public Object[] content;
    public int size;

    public ElementVector(Object[] content) {
        this.content = content;
    }

    public void add(Object element) {
        if (size == content.length) {
            content = Arrays.copyOf(content, Math.max(16, size * 2));
        }
        content[size++] = element;
    }
}
