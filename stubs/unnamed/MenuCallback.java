// Stand-in for a menu provider registered with a menu host.
package unnamed;

public interface MenuCallback {
}
