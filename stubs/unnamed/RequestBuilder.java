// Stand-in for a piece of the ads SDK's internal dependency graph: the request builder.
package unnamed;

public class RequestBuilder {
}
