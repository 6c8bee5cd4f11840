// Stand-in for a piece of the ads SDK's internal dependency graph: the request data.
package unnamed;

public class RequestData {
}
