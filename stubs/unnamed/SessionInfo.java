// Stand-in for a piece of the ads SDK's internal dependency graph: the session info.
package unnamed;

public class SessionInfo {
}
