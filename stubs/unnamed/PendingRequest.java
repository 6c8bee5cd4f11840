// Stand-in for a piece of a bundled library: a queued request.
package unnamed;

public class PendingRequest {
}
