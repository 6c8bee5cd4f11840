// Stand-in for the callback a Compose drag gesture loop calls to reset its state.
package unnamed;

public interface ResetCallback {
}
