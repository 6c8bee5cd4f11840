// Stand-in for a piece of the ads SDK's internal dependency graph: the screen info.
package unnamed;

public class ScreenInfo {
}
