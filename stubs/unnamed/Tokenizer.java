// Stand-in for a piece of Guava's Splitter (its strategy), as bundled: splits a sequence.
package unnamed;

import java.util.Iterator;

public interface Tokenizer {
    Iterator search(SplitterRef splitter, CharSequence sequence);
}
