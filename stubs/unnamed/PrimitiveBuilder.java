// Stand-in for kotlinx.serialization's PrimitiveArrayBuilder (its members are internal there).
package unnamed;

public abstract class PrimitiveBuilder {
    public abstract Object build();

    public abstract void ensureCapacity(int capacity);

    public abstract int size();
}
