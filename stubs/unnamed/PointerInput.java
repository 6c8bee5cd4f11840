// Stand-in for Compose's pointer input scope that a gesture loop reads events from.
package unnamed;

public interface PointerInput {
}
