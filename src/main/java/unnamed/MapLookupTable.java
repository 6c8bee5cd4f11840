/*
 * Answers lookups from a map keyed by the string argument and ignores the int. An absent key gives
 * null.
 */
package unnamed;

import java.util.Map;

public final class MapLookupTable implements LookupSource {
    public final Map table;

    public MapLookupTable(Map map) {
        this.table = map;
    }

    @Override
    public LookupEntry lookup(int i, String str) {
        return (LookupEntry)this.table.get(str);
    }
}
