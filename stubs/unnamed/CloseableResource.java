// Stand-in for a bundled library's closeable resource.
package unnamed;

public interface CloseableResource {
    void close();
}
