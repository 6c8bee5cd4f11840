/*
 * Immutable pair of long coordinates with value equality and a hash combining both.
 */
package unnamed;

public final class Offset {
    public final long x;
    public final long y;

    public Offset(long x,long y) {
        
        this.x = x;
        this.y = y;
    }
    
    @Override
    public final boolean equals(Object object) {
        // Both coordinates must match: x through PackedValues.areEqual and y with ==.
        return this==object||(object instanceof Offset) && PackedValues.areEqual(this.x,((Offset)object).x)&&this.y==((Offset)object).y;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.x) * 31 + Long.hashCode(this.y);
    }
}
