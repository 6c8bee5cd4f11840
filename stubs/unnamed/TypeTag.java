// Stand-in for Guava's Suppliers.SUCCESSFULLY_COMPUTED marker (private there): MemoizingSupplier swaps it in once computed.
package unnamed;

import com.google.common.base.Supplier;

public final class TypeTag implements Supplier {
    public static final TypeTag INSTANCE = new TypeTag();

    @Override
    public Object get() {
        throw new IllegalStateException();
    }
}
