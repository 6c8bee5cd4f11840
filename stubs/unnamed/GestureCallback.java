// Stand-in for a callback a Compose drag gesture loop calls when a drag ends or is dropped.
package unnamed;

public interface GestureCallback {
}
