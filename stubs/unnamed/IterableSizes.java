// Stand-in for the Kotlin standard library's collectionSizeOrDefault.
package unnamed;

import java.util.Collection;

public final class IterableSizes {
    private IterableSizes() {
    }

    public static int sizeOrDefault(Iterable<?> iterable, int defaultSize) {
        return iterable instanceof Collection ? ((Collection<?>) iterable).size() : defaultSize;
    }
}
