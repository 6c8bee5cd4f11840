// Stand-in for a piece of the ads SDK's internal dependency graph: the request builder.
package unnamed;

public class RequestBuilder {
    public final Object params;

    public RequestBuilder() {
        this.params = null;
    }

    public RequestBuilder(Object params) {
        this.params = params;
    }
}
