// Stand-in for a bundled library's value emitter.
package unnamed;

public interface Emitter {
    void emit(Object value);
}
