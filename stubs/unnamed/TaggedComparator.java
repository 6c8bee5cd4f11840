// Stand-in for WhisperLink's service comparator: orders services by id.
package unnamed;

import java.util.Comparator;

public final class TaggedComparator implements Comparator {
    public final int kind;

    public TaggedComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        String a = ((ConnectionRequest) first).sid;
        String b = ((ConnectionRequest) second).sid;
        if (a == null) {
            return b == null ? 0 : -1;
        }
        return b == null ? 1 : a.compareTo(b);
    }
}
