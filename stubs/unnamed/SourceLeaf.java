// Stand-in for a piece of Compose tooling's internals: a leaf of source information.
package unnamed;

public class SourceLeaf {
}
