// Stand-in for a marker interface of a bundled library's internals (no members).
package unnamed;

public interface SpecMarker {
}
