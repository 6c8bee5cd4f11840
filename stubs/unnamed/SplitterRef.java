// Stand-in for Guava's Splitter as its strategy sees it.
package unnamed;

public class SplitterRef {
}
