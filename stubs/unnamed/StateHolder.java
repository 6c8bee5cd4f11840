// Stand-in for the library state interface AbstractStateHolder implements (no member is called).
package unnamed;

public interface StateHolder {
}
