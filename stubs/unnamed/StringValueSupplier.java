// Stand-in for a bundled library's string value supplier.
package unnamed;

public interface StringValueSupplier {
    String getValue2();
}
