// Stand-in for the element type GrowableAtomicArray stores (a kotlinx.coroutines internal).
package unnamed;

public class ArrayEntry {
}
