// Stand-in for a marker interface R8 left on merged holders; it declares nothing.
package unnamed;

public interface ExpiryListener {
}
