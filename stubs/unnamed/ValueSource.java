// Stand-in for a bundled SDK's internal holder interface: hands out the value it wraps.
package unnamed;

public interface ValueSource {
    Object getWrapped();
}
