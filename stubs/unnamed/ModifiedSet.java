// Stand-in for the set of states a Compose mutable snapshot has modified.
package unnamed;

public final class ModifiedSet {
}
