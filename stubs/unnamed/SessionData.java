// Stand-in for a piece of the ads SDK's internal dependency graph: the session data.
package unnamed;

public class SessionData {
}
