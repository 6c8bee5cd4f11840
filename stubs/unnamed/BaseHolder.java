// Stand-in for the library super-interface of ValueHolder; it declares nothing itself.
package unnamed;

public interface BaseHolder {
}
