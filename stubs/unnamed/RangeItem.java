// Stand-in for the item type of a Compose AnnotatedString range built through its defaults constructor.
package unnamed;

public interface RangeItem {
}
