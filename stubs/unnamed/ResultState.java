// Stand-in for the library result type ResultSupplier returns.
package unnamed;

public class ResultState {
}
