// Stand-in for Compose's velocity tracker used by a drag gesture loop.
package unnamed;

public final class PointerTracker {
}
