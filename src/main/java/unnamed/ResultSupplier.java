/*
 * Supplies a ResultState on demand through a single get method.
 */
package unnamed;

public interface ResultSupplier {
    ResultState get();
}
