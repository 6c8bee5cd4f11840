// Stand-in for the callback a delegating Compose scroll scope is built with (kept, never called).
package unnamed;

public interface ValueCallback {
}
