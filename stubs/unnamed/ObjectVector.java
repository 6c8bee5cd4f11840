// Stand-in for Compose's MutableVector: a growable array with its content exposed.
package unnamed;

import java.util.Arrays;

public class ObjectVector {
    public Object[] content = new Object[16];
    public int size;

    public void add(int index, Object element) {
        if (size == content.length) {
            content = Arrays.copyOf(content, size * 2);
        }
        System.arraycopy(content, index, content, index + 1, size - index);
        content[index] = element;
        size++;
    }

    public boolean remove(Object element) {
        for (int i = 0; i < size; i++) {
            if (content[i] == element) {
                System.arraycopy(content, i + 1, content, i, size - i - 1);
                content[--size] = null;
                return true;
            }
        }
        return false;
    }
}
