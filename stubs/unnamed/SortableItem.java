// Stand-in for Compose's SemanticsNode as its traversal comparators read it: layout node key and id.
package unnamed;

public class SortableItem {
    public Object key;
    public int index;
}
