// Stand-in for a piece of the Google Mobile Ads SDK internals: a provider in its dependency graph.
package unnamed;

public interface ComponentProvider {
    Object createComponent();
}
