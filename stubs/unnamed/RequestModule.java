// Stand-in for a piece of the ads SDK's internal dependency graph: the request builder module.
package unnamed;

public interface RequestModule extends DependencyProvider {
    RequestBuilder provideRequestBuilder();
}
