// Stand-in for Guava's Splitter iterator: yields the pieces between separator matches.
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class SearchIterator implements Iterator {
    public final CharSequence sequence;
    public final Matcher2 matcher;
    public final int kind;
    private int offset;
    private boolean done;

    public SearchIterator(CharSequence sequence, Matcher2 matcher, int kind) {
        this.sequence = sequence;
        this.matcher = matcher;
        this.kind = kind;
    }

    @Override
    public boolean hasNext() {
        return !done;
    }

    /**
     * Unlike Guava's iterator, this applies no trimming, empty-piece omission or limit, so every
     * piece comes back as is.
     */
    @Override
    public Object next() {
        if (done) {
            throw new NoSuchElementException();
        }
        int start = offset;
        int i = start;
        while (i < sequence.length() && !matcher.matches(sequence.charAt(i))) {
            i++;
        }
        if (i >= sequence.length()) {
            done = true;
        }
        offset = i + 1;
        return sequence.subSequence(start, Math.min(i, sequence.length())).toString();
    }
}
