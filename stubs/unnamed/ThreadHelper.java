// Stand-in for the ads SDK's thread helper: MainThread holds one shared instance.
package unnamed;

public final class ThreadHelper {
}
