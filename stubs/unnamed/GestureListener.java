// Stand-in for the listener a Compose drag gesture loop reports drag deltas to.
package unnamed;

public interface GestureListener {
}
