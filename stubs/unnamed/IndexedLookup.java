// Stand-in for a Compose lazy layout's lookup of an item by index.
package unnamed;

public interface IndexedLookup {
    Object lookup(Integer index);
}
